/*
 * Requests a random withdraw result and forwards it unchanged, possibly null, to a ModelPresenter
 * under the NEW_RANDOM_TX_MODEL ordinal; errors forward only errMsg.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks
import unnamed.DebugLog
import unnamed.ModelPresenter

//随机提现Model
class RandomTxModel(listener: ModelPresenter<Any>) :
    NetCallbacks.ResultCallback<Any> {
    /**
     * Ordinal tag that the presenter uses to match both success and failure callbacks to this
     * model.
     */
    val requestType = ModelRequestType.NEW_RANDOM_TX_MODEL.ordinal
    private var requestHelper = NetCallbacks()
    private val presenter: ModelPresenter<Any> = listener

    fun requestRandomTx() {
        requestHelper.requestRandomTx(this)
    }

    override fun onSuccess(o: Any?, status: Int, msg: String) {
        DebugLog.error("TiXianModel", "status = " + status + " msg = " + msg)
        presenter.onRequestSuccess(o, requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        presenter.onRequestFailed(errMsg, requestType)
        DebugLog.error("TiXianModel", "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
