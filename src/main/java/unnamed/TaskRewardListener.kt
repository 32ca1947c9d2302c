package unnamed

import com.garrilix.common.bean.walk.HomeTask

/** The answer to a task's reward request (TaskRewardModel). */
interface TaskRewardListener {
    /**
     * Success may still carry a null bean.
     */
    fun onTaskRewardSuccess(bean: HomeTask.DataBean.ListBean?)

    fun onTaskRewardFailed(errMsg: String)
}
