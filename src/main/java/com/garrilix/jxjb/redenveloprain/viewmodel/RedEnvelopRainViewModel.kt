/*
 * Runs a red envelope rain screen. It fetches round, first-entry and withdrawal data through
 * RequestManager and publishes each result on a LiveData field the screen observes. Two
 * CountDownTimers, one for the fall phase and one for the cool-down, post text every second and
 * refetch data when they finish. EventBus events from the ad and binding flows arrive on the main
 * thread and either set LiveData flags or start a refetch. requestFirstEnterInfo caches the
 * withdraw type in SpUtils, and requestRedInfo reads it back to pick the displayed account.
 */
package com.garrilix.jxjb.redenveloprain.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.mvvm.viewmodel.WithdrawBaseViewModel
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.RedUpdateEvent
import com.garrilix.common.event.ShowCpEvent
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.JsonUtils
import com.today.step.lib.u19c3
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

/**
 * 红包雨 viewmodel
 */
class RedEnvelopRainViewModel : WithdrawBaseViewModel() {
    /**
     * 广告管理类
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    /**
     * 任务id
     */
    private var taskId: String? = null
    /**
     * Each timer is kept so that a restart can cancel the running one first. Only this class
     * replaces them, but callers can read and cancel them.
     */
    var coolTimer: CountDownTimer? = null
        private set
    var fallTimer: CountDownTimer? = null
        private set
    /**
     * Set only by requestFirstEnterInfo, and may hold null when the callback delivers null.
     */
    var firstEnterInfo: MutableLiveData<FirstEnterInfoBean?> = MutableLiveData()

    /**
     * 红包雨数据
     */
    var redInfo: MutableLiveData<RedInfoBean> = MutableLiveData()

    /**
     * 提现信息
     */
    var redWithdrawInfo: MutableLiveData<RedWithdrawInfoBean?> = MutableLiveData()

    // 下落倒计时 格式化后的字符串
    var countdownText: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the cool-down text, or the marker "-1" when the cool-down ends while is_cool() reads
     * 0.
     */
    var coolText: MutableLiveData<String> = MutableLiveData()
    /**
     * Only ever set to true here, after a successful reward request.
     */
    var taskRewardResult: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Set to false on an ad skip and to true when the begin-click video continues.
     */
    var playableState: MutableLiveData<Boolean> = MutableLiveData()
    var cpShown: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true or false depending on whether the switch-group request succeeds or fails.
     */
    val switchState: MutableLiveData<Boolean?> = MutableLiveData()

    init {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        val type =  event?.type
        // Any other type, or a null event, leaves playableState unchanged.
        if (type != null && type == EventCodes.AD_SKIP) {
            playableState.value = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBindWxEvent(event: BindWXEvent?) {
        val helper = authHelper
        // The code is passed on only when an auth helper exists, the code is non-empty and the
        // position equals the BIND_WECHAT code (the one the rain home binds with) as a string.
        if (helper != null && !TextUtils.isEmpty(event?.code) && TextUtils.equals(
                event?.position, EventCodes.BIND_WECHAT.toString()
            )
        ) {
            helper.getAccessToken(event?.code)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling both timers stops their callbacks from writing LiveData and starting requests
        // after the ViewModel is cleared.
        if (fallTimer != null) {
            fallTimer!!.cancel()
        }
        if (coolTimer != null) {
            coolTimer!!.cancel()
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // The code is the position the video was started with (the task's or the begin button's);
        // the type is the reward flow's, the same for both.
        val type = event?.code
        // For the task video, setTaskIdValue must already have been called with a non-null id. The
        // ad count is then reported, and its callback refetches round info.
        if (type == EventCodes.TASK_SPGG) {
            requestAdCountUpdate(taskId!!)
        } else if (type == EventCodes.BEGIN_CLICK) {
            playableState.value = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedUpdateEvent(event: RedUpdateEvent?) {
        Log.e("rain-fall", "收到关闭界面事件..")
        // A non-null event with isShow false refetches round info with updateType 0. A null event
        // or isShow true reports the switch group instead.
        if (event != null && !event.isShow) {
            requestRedInfo(0)
        } else {
            requestReportSwitchGroup()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCpEvent(event: ShowCpEvent?) {
        cpShown.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // Only events whose position equals this class's simple name are handled. They post an
        // empty string to the inherited resultData after 300 ms.
        if (event != null && TextUtils.equals(
                RedEnvelopRainViewModel::class.java.simpleName,
                event.position
            )
        ) {
            MainHandler.postDelayed(object : DelayTask() {
                override fun run() {
                    resultData.value = ""
                }
            }, 300)
        }
    }

    override val requestCode: Int
        get() = 1002

    fun startTask(taskId: String) {
        // The callback ignores its bean, so starting a task updates no LiveData.
        RequestManager.get(this).requestTaskStart(taskId,
            SingleResultCallback { redInfoBean: RedInfoBean? -> })
    }

    /**
     * 展示插屏广告
     */
    fun showInterFullAd(activity: Activity, adPosId: Int) {
        InterFullSinglePresenter.getInstance(activity).showAd(adPosId, null, activity)
    }

    fun requestAdCountUpdate(taskId: String) {
        // The refetch runs on every callback, whatever bean it carries.
        RequestManager.get(this).requestAdCount(
            taskId,
            SingleResultCallback { redInfoBean: RedInfoBean? ->
                requestRedInfo(0)
            })
    }

    /**
     * 预请求视频广告
     */
    fun loadRewardAd(activity: Activity, adPosId: Int) {
        // The presenter is created on the first load and reused on later calls.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // A new dispatcher is built on every call. It gets 5 * 1000 as its second constructor
        // argument, empty task strings and no callback. The presenter then receives its title and
        // a listener wrapping it.
        val loader =
            RewardVideoDispatcher(activity, 5 * 1000)
        loader.setTaskInfo(adPosId, "", "")
        loader.setCallback(null)
        adPresenter?.showAd(activity, loader.title, AdLoadListener(loader))
    }

    fun requestTaskReward(taskId: String) {
        RequestManager.get(this).requestReward(
            taskId,
            SingleResultCallback { redInfoBean: Any? -> taskRewardResult.value = true })
    }

    fun startFallTimer(periodSeconds: Long) {
        //启动倒计时，红包雨持续时间
        if (fallTimer != null) {
            fallTimer!!.cancel()
        }
        // Runs for periodSeconds * 1000 ms and ticks every 1000 ms. For 30 seconds, a tick with
        // 29400 ms left passes 29 to the formatter, because integer division drops the fraction.
        fallTimer = object : CountDownTimer(periodSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val showCount = u19c3.ᧃ(millisUntilFinished / 1000)
                countdownText.setValue(showCount)
            }

            override fun onFinish() {
                fallTimer?.cancel()
                // When the fall ends, both first-enter info and round info are refetched so the
                // screen can switch to its next state.
                requestFirstEnterInfo()
                requestRedInfo(0)
            }
        }
        fallTimer?.start()
    }

    fun requestReportSwitchGroup() {
        RequestManager.get(this).requestSwitchGroup(
            ApiResultCallback({ requestBean -> switchState.setValue(true) },
                { fail -> switchState.setValue(false) }
            ))
    }

    fun requestWithdrawInfo() {
        RequestManager.get(this).redWithdrawInfo(
            SingleResultCallback {
                this.redWithdrawInfo.setValue(it)
                Log.e("redrain", "获取提现信息:" + JsonUtils.toJson(it))
            }
        )
    }

    fun startCoolTimer(periodSeconds: Long) {
        //启动冷却倒计时
        if (coolTimer != null) {
            coolTimer!!.cancel()
        }
        coolTimer = object : CountDownTimer(periodSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // When is_cool() is 1, whole seconds go to one formatter. Otherwise the raw
                // milliseconds go to another formatter with the pattern "mm:ss", and the suffix
                // text differs between the two cases.
                if (redInfo.value?.is_cool() == 1) {
                    val showCount = u19c3.ᧃ(millisUntilFinished / 1000)
                    coolText.setValue(showCount + "后可玩")
                } else {
                    val showCount = u19c3.ኍ(millisUntilFinished, "mm:ss")
                    coolText.setValue(showCount + "后再来")
                }
            }

            override fun onFinish() {
                coolTimer?.cancel()
                // Any is_cool value other than 0, including a missing redInfo, triggers a refetch.
                // Only 0 emits "-1".
                if (redInfo.value?.is_cool() != 0) {
                    requestRedInfo(0)
                } else {
                    //倒计时结束
                    coolText.setValue("-1")
                }
            }
        }
        coolTimer?.start()
    }

    fun requestFirstEnterInfo() {
        RequestManager.get(this).requestFirstEnter(SingleResultCallback { firstEnterInfoBean: FirstEnterInfoBean? ->
            SpUtils.putBoolean(
                "is_first_sign",
                (firstEnterInfoBean != null && firstEnterInfoBean.bmNum == 2)
            )
            SpUtils.putString(
                "opened_btn_text",
                firstEnterInfoBean?.btn_text ?: ""
            )
            SpUtils.putString(
                "opened_bottom_text",
                firstEnterInfoBean?.bottom_text ?: ""
            )
            // The avatar and user name fall back to an empty string, like the text fields above.
            SpUtils.putString("bind_avatar", firstEnterInfoBean?.userPic ?: "")
            SpUtils.putString("bind_user_name", firstEnterInfoBean?.userName ?: "")
            // Defaults to 1 when the bean or its field is null. requestRedInfo reads this key with
            // a default of 0, used only if the key was never written.
            SpUtils.putInt("red_sign_withdraw_type", firstEnterInfoBean?.cur_type ?: 1)
            firstEnterInfo.value = firstEnterInfoBean
        })
    }

    fun requestRedInfo(updateType: Int) {
        RequestManager.get(this).requestRedInfoData(SingleResultCallback { redInfoBean: RedInfoBean? ->
            val curType = SpUtils.getInt("red_sign_withdraw_type", 0)

            // A null bean leaves redInfo as it is; red_fall_time and kefu_url are stored only when
            // present.
            if (redInfoBean == null) return@SingleResultCallback
            // The cached fall time and customer-service URL are overwritten only by non-null
            // values, so older values survive missing fields.
            redInfoBean.red_fall_time?.let { SpUtils.putInt("red_fall_time", it) }
            redInfoBean.kefu_url?.let { SpUtils.putString("ke_fu_url", it) }
            // Type 0 keeps the server's user_name and user_pic. Types 1 and 2 overwrite them on
            // the bean with the WeChat or Alipay variants, which may be null, while the cache gets
            // "" for null. Any other value changes neither the bean nor the cache.
            when (curType) {
                0 -> {
                    Log.e("redrain", "未选择")
                    SpUtils.putString("bind_avatar", redInfoBean.user_pic ?: "")
                    SpUtils.putString("bind_user_name", redInfoBean.user_name ?: "")
                }

                1 -> {
                    Log.e("redrain", "选择微信")
                    redInfoBean.user_name = redInfoBean.user_name_wx
                    redInfoBean.user_pic = redInfoBean.user_pic_wx
                    SpUtils.putString("bind_avatar", redInfoBean.user_pic_wx ?: "")
                    SpUtils.putString("bind_user_name", redInfoBean.user_name_wx ?: "")
                }

                2 -> {
                    Log.e("redrain", "选择支付宝")
                    redInfoBean.user_name = redInfoBean.user_name_zfb
                    redInfoBean.user_pic = redInfoBean.user_pic_zfb
                    SpUtils.putString("bind_avatar", redInfoBean.user_pic_zfb ?: "")
                    SpUtils.putString("bind_user_name", redInfoBean.user_name_zfb ?: "")
                }
            }
            // The caller's updateType rides on the bean so observers can tell where the refresh
            // came from. Every call in this class passes 0.
            redInfoBean.updateType = updateType
            redInfo.value = redInfoBean
        })
    }

    /**
     * Must be called before a task video starts, because onContinueEvent reads this id for
     * TASK_SPGG.
     */
    fun setTaskIdValue(taskId: String?) {
        this.taskId = taskId
    }
}
