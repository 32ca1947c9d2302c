/*
 * Holds the user page's state as LiveData. The display name and account label are filled once at
 * construction, while update info and the new-user list arrive later through RequestManager
 * callbacks. The name falls back to "游客" when nothing is stored. The account label is "账户ID:"
 * followed by the current user id.
 */
package com.garrilix.walk.home.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SingleResultCallback
import unnamed.SpUtils
import unnamed.UserManager

class NewUserViewModel : BaseViewModel() {

    val newUserList = MutableLiveData<List<NewUserModel.Result.MyList>>()
    val updateInfo = MutableLiveData<UpdateInfoBean>()

    val userName = MutableLiveData<String>()

    val accountId = MutableLiveData<String>()

    val subtitle = MutableLiveData<String>()

    private val message = MutableLiveData<String>()

    val nickName = MutableLiveData<String>()

    val title = MutableLiveData<String>()

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()

    init {
        userName.value = SpUtils.getString("USER_NAME", "游客")
        accountId.value = "账户ID:" + UserManager.getInstance().userId
    }

    /**
     * setValue, unlike postValue, must run on the main thread, so this callback and the one below
     * must be delivered there.
     */
    fun requestNewVersion(version: String, force :Boolean?) {
        RequestManager.get(this)
            .checkVersion(version,force,
                SingleResultCallback { bean -> updateInfo.setValue(bean) })
    }

    fun requestNewUser() {
        RequestManager.get(this)
            .requestNewUser(
                SingleResultCallback { result ->
                    if (result != null) {
                        newUserList.setValue(result.getList())
                        for (i in 0 until result.getList().size) {
                            Log.d("requestNewUser", "requestNewUser: " + result.list[i].data)
                        }
                    }
                })
    }
}
