/*
 * Requests withdraw coin data for a given type and publishes the bean in withdrawCoin. Its setter
 * is private, so only this class assigns it. A failed call leaves the last value in place.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.WithdrawCoinBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestCenter
import unnamed.RequestListener

open class WithdrawCoinViewModel : BaseViewModel() {

    var withdrawCoin = MutableLiveData<WithdrawCoinBean>()
        private set

    fun requestWithdrawCoin(type: String) {
        RequestCenter.request(this)
            .withdrawCoin(type, object : RequestListener.Callback<WithdrawCoinBean> {
                override fun onSuccess(t: WithdrawCoinBean?, code: Int, message: String?) {
                    // t may be null, and a null success result is still published to observers.
                    withdrawCoin.value = t
                }

                override fun onFail(isNetwork: Boolean, code: Int, message: String?) {

                }

            })
    }
}
