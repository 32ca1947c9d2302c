/*
 * Fetches a BaseRequestModel for a type string and relays it to a DataCallback, passing the server
 * status along on both success and failure. The model may be null on success, and failures carry
 * the message and status but not the server-error flag.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.NetCallbacks
import unnamed.DataCallback

class RequestTypeModel(private val listener: DataCallback<BaseRequestModel>) :
    NetCallbacks.ResultCallback<BaseRequestModel>{

    private val network = NetCallbacks()
    override fun onSuccess(model: BaseRequestModel?, status: Int, msg: String?) {
        listener.onSuccess(model,status)
    }

    fun requestByType(type: String) {
        network.fetchByType(type,this)
    }

    override fun onError(b: Boolean, status: Int, msg: String?) {
        listener.onFailure(msg,status)
    }
}
