/*
 * Requests withdraw info for a given day through RequestManager and passes the outcome to a
 * NewerSecondSignInWithdrawListener. onSuccess passes the bean, which may be null. onResult is the
 * failure path and passes only the error message. Both paths log through DebugLog.error.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import unnamed.DebugLog
import unnamed.NewerSecondSignInWithdrawListener
import unnamed.RequestManager

//新人二签提现model
class NewerSecondSignInWithdrawInfoModel(private var listener: NewerSecondSignInWithdrawListener) :
    RequestManager.ResultCallback<NewerSecondSignInWithdrawInfoBean> {
    private val tag = NewerSecondSignInWithdrawInfoModel::class.java.simpleName
    private var model = RequestManager()

    fun requestWithdrawInfo(day: String) {
        model.requestNewerSecondSignInWithdrawInfo(day, this)
    }

    override fun onSuccess(bean: NewerSecondSignInWithdrawInfoBean?, status: Int, msg: String?) {
        DebugLog.error(tag, "status = " + status + " msg = " + msg)
        listener.onNewerSecondSignInWithdrawInfo(bean)
    }

    /**
     * The listener is notified before logging; serverError and errCode reach only the log.
     */
    override fun onResult(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onNewerSecondSignInWithdrawInfoFailed(errMsg)
        DebugLog.error(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
