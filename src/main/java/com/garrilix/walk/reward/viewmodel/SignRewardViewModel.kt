/*
 * Sends two network requests. The report call ignores its reply. The claim call publishes its
 * outcome through resultLiveData, which observers read for either the result bean or null.
 */
package com.garrilix.walk.reward.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiResultCallback
import unnamed.RewardRepository
import unnamed.SingleResultCallback

class SignRewardViewModel : BaseViewModel() {

    val resultLiveData = MutableLiveData<RedRewardResultBean>()

    /**
     * 上报签到奖励，结果不做处理
     */
    fun requestReportSignReward() {
        // The empty lambda drops the reply, so nothing is posted to resultLiveData.
        RewardRepository().reportSignReward(SingleResultCallback<Any> { })
    }

    /**
     * 领取签到奖励
     */
    fun requestSignRewardResult() {
        RequestManager.get(this).signReward(
            ApiResultCallback<RedRewardResultBean>(
                {
                    resultLiveData.value = it
                },
                {
                    // A failure posts null, so observers must read a null value as a failed claim,
                    // not as missing data.
                    resultLiveData.value = null
                }
            )
        )
    }
}
