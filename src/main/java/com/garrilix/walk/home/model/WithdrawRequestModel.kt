/*
 * Sends a withdraw request whose six string parameters pass to NetCallbacks.withdraw in the same
 * order. It reports to a WithdrawListener: the WithdrawResult, possibly null, on success, or only
 * errMsg on failure.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetCallbacks
import unnamed.DebugLog
import unnamed.WithdrawListener

//提现Model
class WithdrawRequestModel(private var listener: WithdrawListener) :
    NetCallbacks.ResultCallback<WithdrawResult> {
    private val tag = WithdrawRequestModel::class.java.simpleName
    private var requestHelper = NetCallbacks()

    fun requestWithdraw(pay_type: String, prepay: String,rule_id:String,money:String,withdraw_id:String,type:String) {
        requestHelper.withdraw(pay_type, prepay,rule_id,money,withdraw_id,type, this)
    }

    override fun onSuccess(result: WithdrawResult?, status: Int, msg: String?) {
        DebugLog.error(tag, "status = " + status + " msg = " + msg)
        listener.onWithdrawSuccess(result)
    }

    /**
     * serverError and errCode are logged after the listener call but are not passed to it.
     */
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onWithdrawFailed(errMsg)
        DebugLog.error(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
