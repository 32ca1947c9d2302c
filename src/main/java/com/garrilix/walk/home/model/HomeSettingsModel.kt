package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetCallbacks
import com.google.gson.Gson
import unnamed.CaptchaCallback
import unnamed.UserManager

/**
 * 领取任务金币: the gold of a header task (Gold/getGold), or of a task of a type
 * (Gold/addGold with the type as its source), handed to the listener.
 */
class HomeSettingsModel(private val listener: CaptchaCallback) : NetCallbacks.ResultCallback<Any> {
    private val network = NetCallbacks()

    fun receiveGold(taskId: String) {
        // A header task uses fetchGold, which takes only the uid and the task id.
        network.fetchGold(UserManager.getInstance().userId, taskId, this)
    }

    fun receiveTypedGold(taskId: String, type: String) {
        // This is the same addGold call as a plain task completion, except that the type fills the
        // sixth field. The rest stay empty.
        network.addGold(UserManager.getInstance().userId, "", "", taskId, "", type, this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        val gson = Gson()
        // A null answer reaches the listener as null, together with the message.
        listener.onGoldResult(data?.let { gson.fromJson(gson.toJsonTree(it), GoldBean::class.java) }, msg)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.onGoldError(errMsg)
    }
}
