/*
 * Drives the extra-withdraw screen. It loads the extra-video info and exposes its first entry and
 * remaining count as LiveData. It starts normal or extra withdrawals through the base view model
 * and turns their result codes into flags on txInfo. It also shows a full-screen reward ad; when
 * that ad closes, progress is refreshed and the info is reloaded. Two countdown timers feed the
 * skip and countdown LiveData, and clear cancels both.
 */
package com.garrilix.walk.home.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawParams
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.EwjlBean
import com.garrilix.common.bean.WithdrawExtraVideoInfo
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FullRewardAdListener
import unnamed.FullRewardManager
import unnamed.RequestCallback
import unnamed.RequestManager

class WithdrawExtraViewModel : WithdrawBaseViewModel() {
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    var beanLiveData = MutableLiveData<EwjlBean>()
        private set
    var remainNumLiveData = MutableLiveData<Int>()
        private set
    var skipEnabledLiveData = MutableLiveData<Boolean>()
        private set
    var countdownLiveData = MutableLiveData<Int>()//倒计时
        private set
    var closedLiveData = MutableLiveData<Boolean>()
        private set
    private var adTimer: CountDownTimer? = null
    var countdownTimer: CountDownTimer? = null
        private set
    /**
     * The withdraw listener updates this field, not the txInfoBean passed to requestWithdraw, so
     * it must be set before a result arrives; while it is null the flag updates do nothing.
     */
    var txInfo: WithdrawParams?=null

    override fun clear() {
        super.clear()
        // Cancelling here stops pending ticks from writing into LiveData after the view model is
        // cleared.
        adTimer?.cancel()
        countdownTimer?.cancel()
    }

    fun loadWithdrawExtraVideo(type: String) {
        RequestManager.with(this).getWithdrawExtraVideo(type,
            object : RequestCallback.Listener<WithdrawExtraVideoInfo>() {

                // Failures are ignored, so observers keep whatever values they last received.
                override fun onFailure(isSucceed: Boolean, code: Int, msg: String?) {
                }

                override fun onSuccess(
                    data: WithdrawExtraVideoInfo?,
                    code: Int,
                    msg: String?
                ) {
                    val bean = data?.data
                    // Only the first entry is used; an empty or missing list posts nothing,
                    // leaving both LiveData unchanged.
                    if (!bean.isNullOrEmpty()) {
                        // A null remain_num on the first entry is posted as 0.
                        remainNumLiveData.value = bean?.get(0)?.remain_num ?: 0
                        beanLiveData.value = bean!![0]!!
                    }
                }
            })
    }

    fun requestWithdraw(
        it: Activity,
        txInfoBean: WithdrawParams,
        type: Int
    ) {
        Log.e("gaohua", "txInfoBean.user_money:${txInfoBean.user_money}")
        Log.e("gaohua", "txInfoBean.money:${txInfoBean.money}")
        // The listener is registered before the withdraw call so the codes it reports are caught.
        // Codes 5 and 6 touch txInfo only for the extra withdraw (type 1), codes 7 and 8 apply to
        // any type, and other codes are ignored.
        setWithdrawListener { code, bean ->
            when (code) {
                5 -> {
                    if (type == 1) {
                        txInfo?.setExtraWithdrawAvailable(true)
                    }
                }
                6 -> {
                    if (type == 1) {
                        txInfo?.setExtraWithdrawFailed(true)
                    }
                }
                7 -> {
                    txInfo?.setMultipleWithdrawEnabled(false)
                }
                8 -> {
                    txInfo?.setExtraVideoEnabled(false)
                }
            }
        }
        // Type 0 is the normal withdraw; any other value, not only 1, goes to withdrawExtra.
        if (type == 0) {
            withdrawNormal(txInfoBean)
        } else{
            withdrawExtra(txInfoBean)
        }
    }

    /**
     * 显示激励全屏视频
     */
    fun showFullRewardAd(activity: Activity, i: Int) {
        // The presenter is built once per view model from the first activity passed in, and is
        // reused for later calls.
        if (adPresenter == null){
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // A new manager is created on each call and set up with the ad id i, which onAdClose
        // compares against.
        var mFullRewardManager: FullRewardManager? = FullRewardManager(activity, 5000)
        mFullRewardManager?.setup(i,"","")
        mFullRewardManager?.setListener(null)
        adPresenter?.showAd(
            activity,
            mFullRewardManager!!.getAdConfig(),
            object : FullRewardAdListener(
                mFullRewardManager!!
            ) {
                override fun onAdClose(code: Int, msg: String?) {
                    super.onAdClose(code, msg)
                    // The close is acted on only when the manager reports the same ad id i that
                    // was given to setup. In that case closedLiveData turns true and the progress
                    // refresh starts.
                    if (mFullRewardManager!!.getAdId() == i) {
                        Log.e("gaohua", "关闭了....：$i")
                        closedLiveData.value = true
                        requestRefresh()
                    }
                }
            })
    }

    private fun requestRefresh(){
        Log.e("gaohua", "请求刷新进度")
        RequestManager.with(this)
            .refreshProgress(object : RequestCallback.Listener<Any>() {
                override fun onFailure(
                    isSucceed: Boolean,
                    code: Int,
                    msg: String?
                ) {

                }

                override fun onSuccess(
                    data: Any?,
                    code: Int,
                    msg: String?
                ) {
                    // After a successful refresh, reloading with type "1" pushes the new remaining
                    // count and entry into remainNumLiveData and beanLiveData.
                    loadWithdrawExtraVideo("1")
                }
            })
    }

    fun startAdTimer(sec:Int){
        // Ticks do nothing; only when the full sec seconds elapse does skipEnabledLiveData become
        // true, so sec = 5 enables skipping after five seconds.
        adTimer = object : CountDownTimer(sec*1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }
            override fun onFinish() {
                skipEnabledLiveData.value = true
            }
        }.start()
    }

    fun startCountdown(sec: Int){
        countdownTimer = object : CountDownTimer(sec * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds left are floored by integer division, so with sec = 3 a tick at 2400 ms
                // remaining posts 2.
                countdownLiveData.value = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                // -1 marks that the countdown has ended, distinct from the 0 a last tick can post.
                countdownLiveData.value = -1
            }
        }.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent) {
    }

}
