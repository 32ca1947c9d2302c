/*
 * Fetches a random coin result through RequestManager and publishes it on coinLiveData for
 * observers; type and changjing are passed to the request unchanged.
 */
package com.garrilix.jxjb.withdraw.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.network.RequestManager

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.SingleResultCallback

open class WithdrawCoinViewModel : BaseViewModel() {

    val coinLiveData = MutableLiveData<WithdrawCoinBean>()
    private val test = MutableLiveData<Any>()


    fun requestRandomCoin(type: String, changjing: String) {
        RequestManager.get(this)
            .getRandomCoin(type, changjing, SingleResultCallback<WithdrawCoinBean>({
                // setValue must run on the main thread, so this relies on the callback being
                // delivered there.
                coinLiveData.value = it
            }))
    }


}
