/*
 * Starts a money withdrawal with no arguments and forwards the outcome to a ModelListener under
 * one request-type ordinal. Success passes the raw payload unchanged, and failure passes the error
 * message. getRequestType lets a listener shared with other models match callbacks to this one.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks
import unnamed.DebugLog
import unnamed.ModelListener

class WithdrawMoneyModel(private val listener: ModelListener<Any>) :
    NetCallbacks.ResultCallback<Any>{

    private val tag = WithdrawMoneyModel::class.java.simpleName
    /**
     * The value is an enum ordinal, so reordering ModelRequestType changes the number listeners
     * compare against.
     */
    private val requestType = ModelRequestType.NEW_WITHDRAW_MONEY_MODEL.ordinal

    private val network = NetCallbacks()

    override fun onSuccess(data: Any, status: Int, msg: String) {
        DebugLog.error(tag, "status = $status msg = $msg")
        listener.onSuccess(data, requestType)
    }

    fun getRequestType() : Int {
        return requestType
    }

    fun withdrawMoney() {
        network.fetchWithdrawMoney(this)
    }

    override fun onError(b: Boolean, status: Int, errMsg: String) {
        listener.onError(errMsg,requestType)
        DebugLog.error(tag, "serverError = $b errCode = $status errMsg = $errMsg")
    }
}
