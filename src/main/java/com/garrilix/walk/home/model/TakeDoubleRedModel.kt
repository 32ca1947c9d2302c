/*
 * Claims a double red packet for the id did through RequestManager and reports to a
 * TakeDoubleRedListener: the possibly null bean on success, or only errMsg on failure.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.TakeDoubleRedBean
import unnamed.DebugLog
import unnamed.RequestManager
import unnamed.TakeDoubleRedListener

//领取双倍红包model
class TakeDoubleRedModel(private var listener: TakeDoubleRedListener) :
    RequestManager.ResultCallback<TakeDoubleRedBean> {
    private val tag = TakeDoubleRedModel::class.java.simpleName
    private var model = RequestManager()

    fun requestTakeDoubleRed(did: String) {
        model.takeDoubleRed(did, this)
    }

    override fun onSuccess(bean: TakeDoubleRedBean?, status: Int, msg: String?) {
        DebugLog.error(tag, "status = " + status + " msg = " + msg)
        listener.onTakeDoubleRedSuccess(bean)
    }

    /**
     * onResult is the failure path; serverError and errCode are logged but not passed to the
     * listener.
     */
    override fun onResult(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onTakeDoubleRedFailed(errMsg)
        DebugLog.error(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
