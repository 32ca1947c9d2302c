package com.garrilix.walk.home.model

import com.garrilix.common.network.NetCallbacks
import unnamed.DataCallback

/**
 * Today's sign-in from the withdraw page (Sign/cycgqd): passes the answer, or the failure message
 * with its code, to the DataCallback.
 */
class SignInModel(private val callback: DataCallback<Any>) : NetCallbacks.ResultCallback<Any> {

    private val network = NetCallbacks()

    fun sign(uid: String?) {
        // The second fetchSign field is sent empty.
        network.fetchSign(uid, "", this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        // The data is passed untouched. The server status takes the slot other callers use for a
        // request type.
        callback.onSuccess(data, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        callback.onFailure(errMsg, errCode)
    }
}
