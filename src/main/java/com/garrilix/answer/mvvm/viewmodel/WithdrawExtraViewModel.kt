/*
 * Manages state for an extra withdrawal reward screen: video info, remaining count, a loading flag
 * and the withdrawal info bean. A ContinueEvent with code CONTINUE sends the video progress
 * request and then reloads video info of type "1", which fills extraData and remainNumData.
 * requestWithdraw passes in a result handler that updates flags on the txInfoBean property, then
 * starts either a plain or a video-backed withdrawal. showInterstitialAd shows a full-screen ad
 * through a presenter it creates on first use. clear cancels both timers.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawInfoBean2
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.bean.tx.WithdrawExtraVideoInfo
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.network.RequestManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadListener
import unnamed.RewardVideoDispatcher
import unnamed.SingleResultCallback

class WithdrawExtraViewModel : com.common.withdraw.tixian.WithdrawBaseViewModel() {

    val extraData = MutableLiveData<EwjlBean>()
    val remainNumData = MutableLiveData<Int>()
    private val newUserData = MutableLiveData<Any>()
    private val recData = MutableLiveData<Any>()
    var videoTimer: CountDownTimer? = null
        private set
    val loadingData = MutableLiveData<Boolean>()
    private var progressTimer: CountDownTimer? = null

    private var adPresenter: BestInterFullRewardAdPresenter? = null

    var txInfoBean: WithdrawInfoBean2? = null

    private fun requestVideoProgress(){
        // Video info is reloaded only from the success callback, so it reflects the progress just
        // sent.
        RequestManager.get(this).requestExtraVideoProgress(SingleResultCallback {
            requestVideoInfo("1")
        })
    }

    override fun clear() {
        super.clear()
        progressTimer?.cancel()
        videoTimer?.cancel()
    }

    fun requestVideoInfo(type: String) {
        RequestManager.get(this).getExtraVideoInfo(type, SingleResultCallback { it: WithdrawExtraVideoInfo? ->
            if (it?.data != null && it.data!!.isNotEmpty()) {
                it.data!![0].apply {
                    // A null remain_num is posted as 0.
                    remainNumData.value = remain_num ?: 0
                    extraData.value = this
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event : ContinueEvent?){
        // The loading flag is set for every event, including null, but only CONTINUE starts a
        // request.
        loadingData.value = true
        when(event?.code){
            EventCodes.CONTINUE ->{
                requestVideoProgress()
            }
        }
    }

    /**
     * Shows a full-screen ad for the given reward type.
     */
    fun showInterstitialAd(activity: Activity, rewardType: Int) {

        if (adPresenter == null) {
            // The presenter comes from the first activity passed in and is reused on later calls.
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }

        val dispatcher = RewardVideoDispatcher(activity,5000)
        dispatcher.setTaskInfo(rewardType, "", "")
        dispatcher.setCallback(null)
        adPresenter?.showAd(activity, dispatcher.title, AdLoadListener(dispatcher))
    }

    fun requestWithdraw(it: Activity, txInfoBean:WithdrawInfoBean2, type:Int) {
        Log.e("devlog","txInfoBean.user_money:" + txInfoBean.userMoney)
        Log.e("devlog","txInfoBean.money:" + txInfoBean.money)
        // The lambda changes the txInfoBean property, not the parameter of the same name. Codes 5
        // and 6 set bind flags only when type is 1, while codes 7 and 8 clear the verify flags for
        // any type.
        handleWithdrawResult { code, result ->
            when (code) {
                5 -> {
                    if (type == 1) {
                        this.txInfoBean?.isBindZfb = true
                    }
                }
                6 -> {
                    if (type == 1) {
                        this.txInfoBean?.isBindWx = true
                    }
                }
                7 -> {
                    this.txInfoBean?.isVerifyPhone = false
                }
                8 -> {
                    this.txInfoBean?.isVerifyCaptcha = false
                }
                else -> {}
            }
        }
        // The handler is passed before the withdrawal call is made. Type 0 uses withdraw, and any
        // other type uses withdrawWithVideo.
        if (type == 0) {
            withdraw(txInfoBean)
        } else {
            withdrawWithVideo(txInfoBean)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event : AdSkipEvent?){
    }

}
