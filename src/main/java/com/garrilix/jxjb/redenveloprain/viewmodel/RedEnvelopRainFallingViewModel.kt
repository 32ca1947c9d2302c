package com.garrilix.jxjb.redenveloprain.viewmodel

import android.app.Activity
import android.app.ActivityOptions
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.mvvm.viewmodel.WithdrawBaseViewModel
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.CloseMessageAuthEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.network.RequestManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadListener
import unnamed.ApiResultCallback
import unnamed.DelayTask
import unnamed.MainHandler
import unnamed.RewardVideoDispatcher
import unnamed.SingleResultCallback
import unnamed.SpUtils
import java.util.Random

class RedEnvelopRainFallingViewModel : WithdrawBaseViewModel() {
    //红包管理信息
    val fallInfo = MutableLiveData<RedFallInfoBean>()

    //获取消耗奖励信息
    val consumeInfo = MutableLiveData<RedFallInfoBean>()

    //更新信息
    val updateInfo = MutableLiveData<RedUpdateInfoBean>()

    //提现配置信息
    val withdrawInfo = MutableLiveData<RedWithdrawInfoBean>()

    //是否继续
    val continueState = MutableLiveData<Int>()

    //倒计时的秒数
    val countDownSeconds = MutableLiveData<Long>()

    // 是否显示提示
    val tipVisible = MutableLiveData<Boolean>()

    //是否显示弹窗
    val dialogVisible = MutableLiveData<Boolean>()

    var countDownTimer: CountDownTimer? = null
        private set
    private var fallTime: Int = 0
    var totalCoin: Int = 0


    val random:Random = Random()
    private var adPresenter: BestInterFullRewardAdPresenter? = null


    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Read once at construction; later changes to the stored value are not seen by
        // startCountDown.
        fallTime = SpUtils.getInt("red_fall_time", 0)
    }

    /**
     * Must be called by the owner to stop the timer and unregister from EventBus, since init
     * registers this instance.
     */
    fun clear() {
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkip(event: AdSkipEvent?) {
        dialogVisible.value = true
    }


    /**
     * Both this handler and onAdSkip receive every AdSkipEvent, so one event sets dialogVisible
     * and may also set continueState to -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        when (event?.code) {
            EventCodes.AD_SKIP -> {
                continueState.value = -1
            }
            else -> {}
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBindWxEvent(event: BindWXEvent?) {
        authHelper?.run {
            if (!TextUtils.isEmpty(event?.code) && TextUtils.equals(
                    event?.position,
                    EventCodes.BIND_WX.toString()
                )
            ) {
                getAccessToken(event?.code)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuth(event: CloseMessageAuthEvent?) {
        dialogVisible.value = true
    }

    /**
     * continueState maps CONTINUE_A, CONTINUE_B and INTERSTITIAL (the continue dialog's video) to
     * 0, 1 and 2; other codes and null events leave it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        when (event?.code) {
            EventCodes.CONTINUE_A -> {
                continueState.value = 0
            }
            EventCodes.CONTINUE_B -> {
                continueState.value = 1
            }
            EventCodes.INTERSTITIAL -> {
                continueState.value = 2
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // The 300 ms delay defers the resultData update instead of running it inside event
        // delivery.
        MainHandler.postDelayed(object : DelayTask() {
            override fun run() {
                resultData.value = ""

            }

        }, 300)
    }

    fun startCountDown() {
        Log.e("dev_user", "开启倒计时----")
        // With fallTime 0 (nothing stored under "red_fall_time") the timer finishes at once and
        // emits -1 without any tick; with 30 it emits seconds 29..1 roughly, then -1 on finish.
        // Each call replaces the previous timer without cancelling it.
        countDownTimer = object : CountDownTimer(fallTime * 1000L, 1000) {
            override fun onFinish() {
                countDownTimer?.cancel()
                Log.e("dev_user", "倒计时--onFinish----")
                countDownSeconds.value = -1
            }


            override fun onTick(millisUntilFinished: Long) {
                countDownSeconds.value = millisUntilFinished / 1000
            }
        }
        countDownTimer?.start()
    }


    /**
     * 是否提现
     * */
    fun requestCoinUpdate(isTixian: Int) {
        // totalCoin is sent as accumulated by the caller; this method never resets it.
        Log.e("dev_user", "maximumAvailable:" + fallInfo.value?.maximumAvailable.toString())
        Log.e("dev_user", "total-coin:" + totalCoin)
        RequestManager.get(this@RedEnvelopRainFallingViewModel)
            .updateCoin(totalCoin.toString(), isTixian, SingleResultCallback {
                // The tixian flag is recorded only on a non-null result, but updateInfo is set
                // even when the result is null.
                it?.run {
                    set_tixian(isTixian)
                }
                updateInfo.value = it
            })
    }

    fun showInterstitialAd(activity: Activity, rewardType: Int) {
        // The presenter is created once per view model from the first activity passed in and
        // reused afterwards.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // A fresh dispatcher per call, with no result callback, so showing the ad reports nothing
        // back here.
        val rewardVideoDispatcher = RewardVideoDispatcher(activity, 5_000)

        rewardVideoDispatcher.setTaskInfo(rewardType, "", "")
        rewardVideoDispatcher.setCallback(null)
        adPresenter?.showAd(
            activity,
            rewardVideoDispatcher.title,
            AdLoadListener(rewardVideoDispatcher)
        )
    }

    fun requestWithdrawInfo() {
        RequestManager.get(this@RedEnvelopRainFallingViewModel)
            .redWithdrawInfo(SingleResultCallback {
                withdrawInfo.value = it
            })
    }

    /**
     * 开始下一次的奖励
     * */
    fun requestRedFallConsume() {
        RequestManager.get(this@RedEnvelopRainFallingViewModel)
            .redFallConsume(ApiResultCallback(
                {
                    consumeInfo.value = it
                },
                {
                    // Failures are only logged; consumeInfo keeps its previous value.
                    Log.e(
                        "dev_user",
                        "获取红包雨掉落信息失败:" + it.errCode + " " + it.errMsg
                    )
                }
            ))
    }

    /**
     * 获取红包雨掉落信息
     * */
    fun requestRedFallInfo() {
        RequestManager.get(this@RedEnvelopRainFallingViewModel)
            .redFallInfo(ApiResultCallback(
                {
                    fallInfo.value = it
                },
                {
                    // Failures are only logged; fallInfo keeps its previous value.
                    Log.e(
                        "dev_user",
                        "获取红包雨掉落信息失败:" + it.errCode + " " + it.errMsg
                    )
                }
            ))
    }


    fun makeWindowTranslucent(activity: Activity) {
        try {
            activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            activity.window.decorView.background = null
            // Reflection on hidden Activity methods; any failure falls to the catch, leaving only
            // the transparent background set above.
            val getActivityOptions = Activity::class.java
                .getDeclaredMethod("getActivityOptions")
            getActivityOptions.isAccessible = true
            val options = getActivityOptions.invoke(activity)
            val classes = Activity::class.java.declaredClasses
            var translucentConversionListenerClazz: Class<*>? = null
            for (clazz in classes) {
                if (clazz.simpleName.contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz
                }
            }
            val method = Activity::class.java.getDeclaredMethod(
                "convertToTranslucent",
                translucentConversionListenerClazz,
                ActivityOptions::class.java
            )
            method.isAccessible = true
            // A null listener is passed; options comes from getActivityOptions and may itself be
            // null.
            method.invoke(activity, null, options)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
