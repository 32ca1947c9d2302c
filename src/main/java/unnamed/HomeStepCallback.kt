package unnamed

import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo

/**
 * What the step home's rows ask of the home (the header, the task rows): the user info on screen
 * and the header's task slots.
 */
interface HomeStepCallback {
    /**
     * This is null while no user info is on screen.
     */
    fun getUserInfo(): NewHomeMainUserInfo?

    fun onSignTask(task: HomeSignTask?)

    fun onHeaderTask(item: MainHeaderTaskBean?)

    fun onTaskAction()

    fun onResume()

    /** The header's help text was tapped. */
    fun onHelpClick() {}
}
