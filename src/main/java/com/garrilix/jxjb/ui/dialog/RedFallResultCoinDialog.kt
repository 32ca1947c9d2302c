/*
 * Shows a full-width result popup that displays the coin amount, the money it can be exchanged
 * for, and a bottom ad. onCreate binds the layout, fills the texts and, only when the configured
 * auto_jump_time is positive, starts a per-second countdown. When the countdown finishes, or when
 * the money text is tapped, the timer is cancelled, the popup is dismissed and the callback is
 * invoked. The timer and binding fields are shared by onCreate, the timer callbacks and onDestroy,
 * which also cancels the timer and logs a tracking event.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedCoinResultBinding
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.clickWithTrigger

/**
 * 红包雨提现确认弹窗
 */
@SuppressLint("ViewConstructor")
class RedFallResultCoinDialog(
    activity: Activity,
    private val coinAmount: Int, private val money: String, private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds the layout, so onTick reaches the label only through safe calls.
     */
    var binding: DialogRedCoinResultBinding? = null
    var timer: CountDownTimer? = null

    /**
     * 开始倒计时跳转
     */
    private fun startCountDown() {
        timer =
            object : CountDownTimer(AppConfigRequest.appConfig.auto_jump_time * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division plus one rounds the remaining time up: with 2,400 ms left
                    // the label reads 3s, so a tick never shows 0s.
                    binding?.countDownTv?.text = "${(millisUntilFinished / 1000).plus(1)}s自动兑换"
                }

                override fun onFinish() {
                    timer?.cancel()
                    dismiss()
                    callback.invoke()
                }

            }.start()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_red_coin_result

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        EventTracker.getInstance().onEvent(AppConstants.appContext, "hbyjltc_view")
    }

    override fun onShow() {
        super.onShow()
        val lp = popupContentView.layoutParams
        // The content view is made 100 pixels taller than the screen height.
        lp.height = (ScreenUtils.getScreenHeight(AppConstants.appContext) + 100)
        popupContentView.layoutParams = lp
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            coinAmountTv.text = coinAmount.toString()
            moneyChangeTv.text = "可兑换${money}"
            // A missing config counts as 0, which hides the label and starts no timer; a value of
            // 5 gives a 5,000 ms countdown.
            val time = (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L

            //0s不显示倒计时
            countDownTv.isInvisible = time <= 0L
            //倒计时到时间点自动提现
            if (time > 0L) {
                startCountDown()
            }
            loadBottomAd(
                adContainer,
                BottomADParam(
                    true, "红包雨结果弹窗", ""
                )
            )
            // Taps are passed through clickWithTrigger with a 500 ms argument, and the timer is
            // cancelled before dismissing so that onFinish does not invoke the callback a second
            // time.
            moneyChangeTv.clickWithTrigger(500L) {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }
        }
    }
}
