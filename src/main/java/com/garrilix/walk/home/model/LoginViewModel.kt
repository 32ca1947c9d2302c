/*
 * Fetches the target-withdraw result through RequestCenter and publishes it as LiveData for
 * observers.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TargetWithdrawResultBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestCenter
import unnamed.ResultCallback

class LoginViewModel : BaseViewModel() {

    val targetWithdrawResult = MutableLiveData<TargetWithdrawResultBean>()

    fun requestTargetWithdrawResult() {
        RequestCenter.request(this)
            .targetWithdrawResult(ResultCallback({
                targetWithdrawResult.value = it
            }, {
                // On failure, observers receive null rather than no update, so they must handle a
                // null bean.
                targetWithdrawResult.value = null

            }))
    }
}
