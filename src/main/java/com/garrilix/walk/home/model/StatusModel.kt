/*
 * Fetches a status from the network and gives a StatusCallback only the status code and message,
 * dropping the response payload. Failures go to onFail with the status and error message, and both
 * paths are logged.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetCallbacks
import unnamed.DebugLog
import unnamed.StatusCallback

class StatusModel(private var listener: StatusCallback) :
    NetCallbacks.ResultCallback<Any> {
    private val tag = StatusModel::class.java.simpleName

    private var network: NetCallbacks =
        NetCallbacks()

    fun request() {
        network.fetchStatus(this)
    }

    override fun onSuccess(any: Any?, status: Int, msg: String?) {
        DebugLog.error(tag, "status = $status msg = $msg")
        listener.onSuccess(status, msg)
    }

    override fun onError(b: Boolean, status: Int, errMsg: String) {
        listener.onFail(status, errMsg)
        DebugLog.error(tag, "serverError = $b errCode = $status errMsg = $errMsg")
    }
}
