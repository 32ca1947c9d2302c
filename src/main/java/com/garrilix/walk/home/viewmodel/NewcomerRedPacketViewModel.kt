/*
 * Supports the newcomer red packet dialog through a lazily created NewcomerRedPacketRequest.
 * requestIsShownDialog sends one call whose outcome is only logged; nothing is published to
 * observers.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.NetCallbacks
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DebugLog
import unnamed.NewcomerRedPacketRequest

/**
 * 新用户红包弹窗；
 */
class NewcomerRedPacketViewModel : BaseViewModel() {

    /**
     * Created on first use by either requestIsShownDialog or onCleared.
     */
    private val mRequest by lazy { NewcomerRedPacketRequest() }

    init {
        MutableLiveData<Any>()
    }


    override fun onCleared() {
        super.onCleared()
        // Because the request is lazy, this call creates it if it was never used, so release
        // always runs.
        mRequest.release()

    }

    /**
     * 弹窗 是否展示
     */
    fun requestIsShownDialog(){
        mRequest.isShownDialog(object :NetCallbacks.ResultCallback<Any>{
            override fun onSuccess(t: Any?, code: Int, message: String?) {
                DebugLog.debug("NewcomerRedPacketViewModel","requestIsShownDialog success")

            }

            override fun onError(serverError: Boolean, code: Int, message: String?) {
                DebugLog.debug("NewcomerRedPacketViewModel","requestIsShownDialog fail")

            }
        })
    }
}
