/*
 * Sends a withdrawal request for the newer sign-in flow through RequestManager and reports the
 * outcome to a NewerSignInWithdrawCallback. Success passes true and the possibly null result bean,
 * while failure arrives through onResult and forwards only the error message.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import unnamed.DebugLog
import unnamed.NewerSignInWithdrawCallback
import unnamed.RequestManager

/**
 * 新手签到提现请求
 */
class NewerSignInWithdrawModel(private var listener: NewerSignInWithdrawCallback) :
    RequestManager.ResultCallback<NewerSignInWithdrawResultBean> {
    private val tag = NewerSignInWithdrawModel::class.java.simpleName
    private var repository: RequestManager = RequestManager()
    override fun onSuccess(
        result: NewerSignInWithdrawResultBean?,
        status: Int,
        msg: String?
    ) {
        DebugLog.error(tag, "status = $status msg = $msg")
        // true marks success here, and failure uses a separate callback method rather than passing
        // false.
        listener.onNewerSignInWithdrawResult(true, result)
    }

    fun withdraw(
        money: String,
        type: String,
        withdraw_id: String,
        prepay: String,
        pay_type: String
    ) {
        // The five strings are passed on unchanged, and no checks are made here.
        repository.withdraw(money, type, withdraw_id, prepay, pay_type, this)
    }

    override fun onResult(b: Boolean, status: Int, errMsg: String) {
        listener.onNewerSignInWithdrawError(errMsg)
        DebugLog.error(tag, "serverError = $b errCode = $status errMsg = $errMsg")
    }
}
