package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * The mine page's menu: its three sections one after the other in one list, whose rows open as
 * ToolListBinder opens them.
 */
object MineMenuHelper {

    fun setup(
        fragment: Fragment,
        activity: FragmentActivity,
        recyclerView: RecyclerView,
        sectionOne: List<SettingBean.Item>,
        sectionTwo: List<SettingBean.Item>,
        sectionThree: List<SettingBean.Item>
    ) {
        // The sections are joined in order, so positions run through one, then two, then three.
        ToolListBinder.bind(fragment, activity, recyclerView, sectionOne + sectionTwo + sectionThree)
    }
}
