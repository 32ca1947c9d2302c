/*
 * Holds three LiveData values for a screen: input text that starts empty, a label with a fixed
 * starting string, and the latest target-withdraw result. requestTargetWithdrawResult asks
 * RequestManager for that result. It stores the returned bean on success and null on failure, so
 * observers see null for both a failed call and a null reply.
 */
package com.garrilix.jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiResultCallback

class LoginViewModel : BaseViewModel() {
    private val inputText = MutableLiveData("")
    private val highestText = MutableLiveData("最高")
    private val targetWithdrawResult = MutableLiveData<TargetWithdrawResultBean?>()

    fun requestTargetWithdrawResult() {
        RequestManager.get(this).getTargetWithdrawResult(
            ApiResultCallback(
                { targetWithdrawResultBean: TargetWithdrawResultBean? ->
                    this.targetWithdrawResult.value =
                        targetWithdrawResultBean
                },
                { error: RequestFailModel ->
                    this.targetWithdrawResult.value = null
                }
            )
        )
    }

    fun getHighestText(): MutableLiveData<String> {
        return highestText
    }

    fun getTargetWithdrawResult(): MutableLiveData<TargetWithdrawResultBean?> {
        return targetWithdrawResult
    }

    fun getInputText(): MutableLiveData<String> {
        return inputText
    }
}
