/*
 * Claims a task reward by the task's rule_id and reports back to a TaskRewardListener: the same
 * task item on success, or errMsg on failure.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.network.NetCallbacks
import unnamed.DebugLog
import unnamed.TaskRewardListener

//领取任务Model
class TaskRewardModel(private var listener: TaskRewardListener) :
    NetCallbacks.ResultCallback<Any> {
    /**
     * Holds the item from the latest requestRewardByRule call. onSuccess reports this rather than
     * the response, so overlapping requests all report the last item.
     */
    private var taskBean: HomeTask.DataBean.ListBean? = null
    private val tag = TaskRewardModel::class.java.simpleName
    private var requestHelper = NetCallbacks()

    fun requestRewardByRule(mListBean: HomeTask.DataBean.ListBean) {
        taskBean = mListBean
        requestHelper.requestTaskReward(mListBean.rule_id.toString(), this)
    }

    override fun onSuccess(o: Any?, status: Int, msg: String?) {
        DebugLog.error(tag, "status = " + status + " msg = " + msg)
        listener.onTaskRewardSuccess(taskBean)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onTaskRewardFailed(errMsg)
        DebugLog.error(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
