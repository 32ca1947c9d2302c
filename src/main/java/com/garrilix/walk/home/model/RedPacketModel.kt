/*
 * Requests a cash red packet through RequestManager and relays the outcome to a
 * TakeRedPacketListener. On success the listener gets the result bean, possibly null; on failure
 * it gets the error message from onResult. Each reply is also logged with its status code.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import unnamed.DebugLog
import unnamed.RequestManager
import unnamed.TakeRedPacketListener

/**
 * 领取现金红包
 */
class RedPacketModel(private var listener: TakeRedPacketListener) :
    RequestManager.ResultCallback<TakeRedPacketBean> {
    private val tag = RedPacketModel::class.java.simpleName
    private var repository: RequestManager = RequestManager()

    override fun onSuccess(result: TakeRedPacketBean?, status: Int, msg: String?) {
        DebugLog.error(tag, "status = $status msg = $msg")
        listener.onSuccess(result)
    }

    fun requestRedPacket() {
        // This model is passed as the callback, so the reply arrives in onSuccess or onResult.
        repository.takeRedPacket(this)
    }

    override fun onResult(b: Boolean, errorCode: Int, errMsg: String) {
        listener.onError(errMsg)
        DebugLog.error(tag, "serverError = $b errCode = $errorCode errMsg = $errMsg")
    }
}
