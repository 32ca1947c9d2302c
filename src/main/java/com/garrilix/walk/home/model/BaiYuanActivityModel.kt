/*
 * Requests activity data for a user id and forwards the result or error message to a ModelListener
 * under one fixed request-type ordinal. A listener shared by several models can compare that
 * ordinal with getRequestType to tell these callbacks apart.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks
import unnamed.DebugLog
import unnamed.ModelListener

class BaiYuanActivityModel(private val listener: ModelListener<Any>) :
    NetCallbacks.ResultCallback<Any> {

    private val tag = BaiYuanActivityModel::class.java.simpleName
    /**
     * The value is an enum ordinal, so it shifts if constants are reordered in ModelRequestType.
     */
    private val requestType = ModelRequestType.BAI_YUAN_HUO_DONG_MODEL.ordinal

    private val network = NetCallbacks()

    override fun onSuccess(data: Any, status: Int, msg: String) {
        DebugLog.error(tag, "status = $status msg = $msg")
        listener.onSuccess(data, requestType)
    }

    fun getRequestType() : Int {
        return requestType
    }

    fun requestActivity(uid: String) {
        network.fetchActivity(uid,this)
    }

    override fun onError(b: Boolean, status: Int, errMsg: String) {
        listener.onError(errMsg,requestType)
        DebugLog.error(tag, "serverError = $b errCode = $status errMsg = $errMsg")
    }
}
