/*
 * Shows a full-width result popup with the coin amount, a caller-supplied difference text and a
 * bottom ad, using the diff layout. onCreate binds the views, loads the ad and starts the
 * countdown only when auto_jump_time is above zero. The countdown finishing and a tap on the money
 * text both take the same path: cancel the timer, dismiss, then invoke the callback. Both
 * onDestroy and onDestroy2 cancel the shared timer, and in this dialog only onDestroy2 logs the
 * tracking event.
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
import com.garrilix.walk.databinding.DialogRedDiffCoinResultBinding
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.clickWithTrigger

/**
 * 红包雨提现确认弹窗
 */
@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffDialog(
    activity: Activity,
    private val coinAmount: Int, private val diffCoin: String, private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Stays null until onCreate binds the layout; the countdown's onTick writes to it through safe
     * calls.
     */
    var binding: DialogRedDiffCoinResultBinding? = null
    var timer: CountDownTimer? = null

    /**
     * 开始倒计时跳转
     */
    private fun startCountDown() {
        // Runs for auto_jump_time seconds with one-second ticks, so a value of 3 gives 3,000 ms;
        // it is kept in a field so the tap handler and the destroy hooks can stop it.
        timer =
            object : CountDownTimer(AppConfigRequest.appConfig.auto_jump_time * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds the remaining time up: with 1,500 ms left, 1 plus 1 shows 2s.
                    binding?.countDownTv?.text =  "${(millisUntilFinished / 1000).plus(1)}s自动兑换"
                }

                override fun onFinish() {
                    timer?.cancel()
                    dismiss()
                    callback.invoke()
                }

            }.start()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_red_diff_coin_result
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    /**
     * This hook cancels the timer as well as onDestroy2, so the countdown stops whichever of the
     * two runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun onShow() {
        super.onShow()
        val lp = popupContentView.layoutParams
        lp.height = (ScreenUtils.getScreenHeight(AppConstants.appContext) + 100)
        popupContentView.layoutParams = lp
    }

    override fun onDestroy2() {
        super.onDestroy2()
        timer?.cancel()
        EventTracker.getInstance().onEvent(AppConstants.appContext, "hbyjltc_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            coinAmountTv.text = coinAmount.toString()
            diffCoinTv.text = diffCoin
            loadBottomAd(
                adContainer,
                BottomADParam(
                    true, "红包雨-金额>=99.99结果弹窗", ""
                )
            )
            // A null config falls back to 0, which hides the label and skips the countdown, while
            // 4 gives 4,000 ms.
            val time = (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L

            //0s不显示倒计时
            countDownTv.isInvisible = time <= 0L
            //倒计时到时间点自动提现
            if (time > 0L) {
                startCountDown()
            }
            // The timer is cancelled on this tap so the count-down cannot trigger the action again.
            moneyChangeTv.clickWithTrigger(500L) {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }
        }
    }
}
