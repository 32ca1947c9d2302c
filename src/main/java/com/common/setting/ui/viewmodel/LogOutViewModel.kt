package com.common.setting.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SingleResultCallback
import unnamed.UserRequest

/**
 * 账户注销ViewModel
 */
class LogOutViewModel : BaseViewModel() {

    val logOutStatus = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    var clearUserResult = MutableLiveData<Any>()
        private set

    fun requestClearUser() {
        UserRequest().fetchCommonData(SingleResultCallback {
            // Assigning value directly means the callback must run on the main thread. A failed
            // request gives null and removes nothing.
            if (it != null) clearUserResult.value = it
        })
    }
}
