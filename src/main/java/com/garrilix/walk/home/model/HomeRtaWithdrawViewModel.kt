/*
 * Exposes the target withdraw result as LiveData. requestTargetWithdrawResult asks RequestManager
 * for it and publishes the bean, or null on failure, so observers must handle null.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiResultCallback

class HomeRtaWithdrawViewModel : BaseViewModel() {

    val targetWithdrawResult = MutableLiveData<TargetWithdrawResultBean>()

    fun requestTargetWithdrawResult() {
        // Assigning value uses setValue, which LiveData allows only on the main thread.
        RequestManager.get(this)
            .getTargetWithdrawResult(
                ApiResultCallback(
                    onSuccess = {
                        targetWithdrawResult.value = it
                    },
                    onFail = {
                        targetWithdrawResult.value = null
                    }
                )
            )
    }

}
