package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiResultCallback

/**
 * 答题抽奖：抽奖页信息、抽奖结果与领取奖励；按钮与次数文案由页面写入，布局显示
 */
class AnswerLotteryViewModel : BaseViewModel() {

    /** 页面信息（剩余次数、冷却时间） */
    val lotteryPageData = MutableLiveData<AnswerLotteryPageBean?>()

    /** 请求失败 */
    val failData = MutableLiveData<RequestFailModel>()

    /** 抽奖结果 */
    val lotteryResultData = MutableLiveData<AnswerLotteryResultBean>()

    /** 领取奖励结果 */
    val rewardResultData = MutableLiveData<BaseRequestModel>()

    /** 抽奖按钮文案 */
    val lotteryButtonText = MutableLiveData<String>()

    /** 剩余次数，如 (3次) */
    val surplusCountText = MutableLiveData<String>()

    /** 剩余次数提示 */
    val surplusTipText = MutableLiveData<String>()

    fun requestLotteryPage() {
        RequestManager.get(this).answerLotteryPage(ApiResultCallback({
            // A null page bean is posted as it is.
            lotteryPageData.value = it
        }, {
            failData.value = it
        }))
    }

    fun requestLotteryResult() {
        RequestManager.get(this).answerLottery(ApiResultCallback({
            // A null result posts nothing, so observers keep the previous value.
            if (it != null) lotteryResultData.value = it
        }, {
            failData.value = it
        }))
    }

    fun receiveLotteryReward(jpStr: String?, isDouble: String) {
        // A null prize string is sent as an empty one.
        RequestManager.get(this).receiveLotteryReward(jpStr ?: "", isDouble, ApiResultCallback({
            // A null body still posts an empty BaseRequestModel, so observers still see the
            // success.
            rewardResultData.value = it ?: BaseRequestModel()
        }, {
            failData.value = it
        }))
    }
}
