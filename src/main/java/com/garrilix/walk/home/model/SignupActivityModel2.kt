/*
 * Requests signup activity data and relays it to a DataCallback: the possibly null result with the
 * server status on success, or the failure message with its status. requestSignup takes no
 * arguments and passes this model as the callback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.network.NetCallbacks
import unnamed.DataCallback

class SignupActivityModel2(private val listener: DataCallback<SignupActivityBean.Result>) :
    NetCallbacks.ResultCallback<SignupActivityBean.Result>{

    private val network = NetCallbacks()
    override fun onSuccess(result: SignupActivityBean.Result?, status: Int, msg: String?) {
        listener.onSuccess(result,status)
    }

    fun requestSignup() {
        network.requestSignup(this)
    }

    override fun onError(b: Boolean, status: Int, msg: String?) {
        listener.onFailure(msg,status)
    }
}
