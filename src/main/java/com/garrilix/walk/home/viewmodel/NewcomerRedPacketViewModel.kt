package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Logger
import unnamed.NewcomerRedPacketRequest
import unnamed.RequestListener

/**
 * 新用户红包弹窗；
 */
class NewcomerRedPacketViewModel : BaseViewModel() {

    /**
     * Created lazily, so onCleared creates a request only to release it if none was ever made.
     */
    private val mRequest by lazy { NewcomerRedPacketRequest() }

    init {
        MutableLiveData<Any>()
    }


    /**
     * Releases the request when the ViewModel is cleared so the request does not outlive it.
     */
    override fun onCleared() {
        super.onCleared()
        mRequest.release()

    }

    /**
     * 弹窗 是否展示
     */
    fun requestIsShownDialog(){
        // Both results are only logged; nothing is exposed to observers.
        mRequest.isShownDialog(object :RequestListener.Callback<Any>{
            override fun onSuccess(t: Any?, code: Int, message: String?) {
                Logger.log("NewcomerRedPacketViewModel","requestIsShownDialog success")

            }

            override fun onFail(isNetwork: Boolean, code: Int, message: String?) {
                Logger.log("NewcomerRedPacketViewModel","requestIsShownDialog fail")

            }
        })
    }
}
