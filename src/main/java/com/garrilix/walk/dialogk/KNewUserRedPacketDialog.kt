/*
 * Shows the new-user red packet popup with a reward amount, a watch-video button and a close text.
 * Both buttons report a choice to callback, 0 for close and 1 for the video, then dismiss. onShow
 * reveals the close text at once when ads are disabled, otherwise after three seconds. It also
 * starts a per-second countdown when nuserRedSwitch is 1, and that countdown can itself send 1
 * once a reward ad is ready.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.walk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityUtils
import unnamed.AppConfigRequest
import unnamed.ClickTrack
import unnamed.SpUtils

/**
 * 《新手红包弹窗》
 */
@SuppressLint("ViewConstructor")
class KNewUserRedPacketDialog(
    private val activity: Activity,
    private val callback: (Int) -> Unit
) : BaseCenterPopupView(activity) {

    //倒计时 用于显示
    private var countdownSeconds: Int = 0
    private var countDownText: TextView? = null

    //是否自动发送不等点击
    private var autoSendReady = false
    /**
     * Created once by startCountdown and cancelled in onDestroy; without that cancel it would keep
     * ticking, since its length is Long.MAX_VALUE.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId() = R.layout.dialog_new_user_k

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }


    private var closeText: TextView? = null

    override fun onShow() {
        super.onShow()

        if (!AppConstants.isAdDisabled()) {
            // The delayed reveal checks that the activity is still alive before touching the view,
            // because a GlobalScope coroutine is not tied to the popup and can outlive it.
            GlobalScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    if (ActivityUtils.isActivityAlive(activity)) {
                        closeText?.visible()
                    }
                }
            }
        } else {
            closeText?.visible()
        }
        AppConfigRequest.appConfig.userData?.apply {
            if (this.nuserRedSwitch == 1) {
                startCountdown()
            }
        }
    }


    override fun onCreate() {

        super.onCreate()
        readCountdownFromUserData()

        closeText = findViewById<TextView>(R.id.closeTv)
        val watcherVideo = findViewById<ImageView>(R.id.watch_video)
        val coinTv = findViewById<TextView>(R.id.coin_tv)
        countDownText = findViewById<TextView>(R.id.countDownTv)


        closeText?.apply {
            setOnClickListener(object : OnClickListener {
                @ClickTrack
                override fun onClick(v: View) {
                    callback(0)
                    dismiss()
                }

            })
        }
        watcherVideo.setOnClickListener(object : OnClickListener {
            @ClickTrack
            override fun onClick(v: View) {
                callback(1)
                dismiss()
            }
        })
        val money = AppConfigRequest.appConfig.userData?.money
        if (!money.isNullOrEmpty()) {
            coinTv.text = Html.fromHtml(money, Html.FROM_HTML_MODE_LEGACY)
        }
        val fadeIn = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        watcherVideo.animation = fadeIn
        //关闭引导显示标记
        SpUtils.put("KEY_SHOW_GUIDE", false)
    }


    private fun readCountdownFromUserData() {
        AppConfigRequest.appConfig.userData?.run {
            // Only values above 1 are taken; otherwise countdownSeconds keeps its current value,
            // which starts at 0.
            if (this.nuser_red_time > 1) {
                countdownSeconds = this.nuser_red_time
            }
        }
    }

    fun isRewardAdReady() = BestInterFullRewardAdPresenter.getInstance(activity).isReady


    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }

        if (countDownTimer == null) {
            // 创建倒计时对象
            countDownText?.visible()
            // The timer runs for Long.MAX_VALUE ms, so onFinish is not reached in practice and
            // each tick is driven only by countdownSeconds.
            countDownTimer = object : CountDownTimer(
                Long.MAX_VALUE,
                1000.toLong()
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example with a start of 5: the ticks show 4, 3, 2 and 1. At 0 the popup
                    // sends 1 and closes if a reward ad is ready. If not, the count restarts from
                    // 4, so the check repeats about every four seconds.
                    countdownSeconds--
                    if (countdownSeconds == 0) {
                        countDownText?.text = "奖励发放中..."
                        if (isRewardAdReady().not()) {
                            autoSendReady = false
                            countdownSeconds = 4
                        } else {
                            callback(1)
                            cancel()
                            dismiss()
                        }
                    } else if (countdownSeconds < 0) {
                        // A start of 0 makes the first tick -1, and this branch then reloads the
                        // count from user data. If that value is still 1 or less, the count keeps
                        // falling and reloading on each tick.
                        readCountdownFromUserData()
                    } else {
                        if (!autoSendReady) {
                            countDownText?.text = "奖励发放中..."
                        } else {
                            countDownText?.text = "（${countdownSeconds}秒后自动发送奖励）"
                        }
                    }
                }

                override fun onFinish() {}
            }
            // 开始倒计时
            countDownTimer?.start()
        }
    }
}
