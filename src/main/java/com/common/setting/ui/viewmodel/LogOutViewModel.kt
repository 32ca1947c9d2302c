package com.common.setting.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SingleResultCallback
import unnamed.UserRequest
import java.util.Objects

/**
 * 账户注销ViewModel
 */
class LogOutViewModel : BaseViewModel() {

    val logOutStatus = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    var clearUserResult = MutableLiveData<Objects>()
        private set

    fun requestClearUser() {
        UserRequest().fetchCommonData(SingleResultCallback {
            // Assigning value directly means the callback must run on the main thread.
            clearUserResult.value = it
        })
    }
}
