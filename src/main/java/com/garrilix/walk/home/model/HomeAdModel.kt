package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetCallbacks
import com.google.gson.Gson
import unnamed.CaptchaCallback

/**
 * 完成任务: takes the gold of a finished task (Gold/addGold) and hands it to the listener.
 */
class HomeAdModel(private val listener: CaptchaCallback) : NetCallbacks.ResultCallback<Any> {
    private val network = NetCallbacks()

    fun completeTask(uid: String?, taskId: String?) {
        // Only the uid and the task id are filled in. The other addGold fields go out as empty
        // strings.
        network.addGold(uid, "", "", taskId, "", "", this)
    }

    /** Cancels the pending request; its answer is dropped. */
    fun cancel() = network.cancel()

    fun onResume() {}

    fun restoreState(bundle: android.os.Bundle?) {}

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        val gson = Gson()
        // A null answer reaches the listener as null, together with the server's message.
        listener.onGoldResult(data?.let { gson.fromJson(gson.toJsonTree(it), GoldBean::class.java) }, msg)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.onGoldError(errMsg)
    }
}
