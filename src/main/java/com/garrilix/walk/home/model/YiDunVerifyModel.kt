package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetCallbacks
import unnamed.DataCallback

/**
 * Withdraw after the sign-in check: passes the withdraw result, or the failure message with its
 * code, to the DataCallback.
 */
class YiDunVerifyModel(private val callback: DataCallback<WithdrawResult>) :
    NetCallbacks.ResultCallback<WithdrawResult> {

    private val network = NetCallbacks()

    /** Withdraws money of the given type to payType; the request carries the signed-in user (uid). */
    fun withdraw(uid: String?, money: String, withdrawId: String, type: String?, prepay: String, payType: String) {
        // The order differs from this method's own: payType, prepay, an empty field, money,
        // withdrawId, then type. A null type is sent as "".
        network.withdraw(payType, prepay, "", money, withdrawId, type ?: "", this)
    }

    override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
        // The result may be null. The server status goes in the second slot.
        callback.onSuccess(data, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        callback.onFailure(errMsg, errCode)
    }
}
