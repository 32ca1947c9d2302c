/*
 * Popup that loads a bottom ad and can close itself on a timer. When remote config gives a
 * positive auto_jump_time in seconds, it counts down once per second, showing the seconds left,
 * and then calls closeListener. The layout's skip action goes through SkipListener, which runs the
 * timer's finish step at once. Dismissing the popup cancels the timer.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogBaiMoneyOverBinding
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigRequest

@SuppressLint("ViewConstructor")
class BaiMoneyOverDialog(private val mActivity: Activity, private val closeListener: () -> Unit) :
    BaseCenterPopup(mActivity) {

    private var binding: DialogBaiMoneyOverBinding? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Handed to the layout binding. If no timer exists because auto jump is off, skip does
     * nothing.
     */
    inner class SkipListener {
        fun skip() {
            countDownTimer?.onFinish()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_bai_money_over

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.skipListener = SkipListener()
        loadBottomAd(binding?.adContainer, BottomADParam(true, "百元现金活动结束弹窗底部", ""))
    }

    override fun onShow() {
        super.onShow()
        // For example, auto_jump_time 3 gives 3000 ms. A missing config or 0 hides tvSkip and
        // starts no timer.
        val autoJumpTimeMs =
            (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L
        binding?.tvSkip?.visibility = if (autoJumpTimeMs <= 0) View.GONE else View.VISIBLE
        if (autoJumpTimeMs > 0) {
            startTimer()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        cancelTimer()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    @SuppressLint("SetTextI18n")
    private fun startTimer() {
        // Cancelling first stops a repeated onShow from leaving two timers running.
        cancelTimer()
        val autoJumpTimeMs =
            (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L
        countDownTimer = object : CountDownTimer(autoJumpTimeMs, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (mActivity.isDestroyed) {
                    return
                }
                // Integer division rounds down, so 2999 ms left shows "2S".
                binding?.tvSkip?.text = "${millisUntilFinished / 1000}S后自动跳转"
            }

            override fun onFinish() {
                // If the activity is already destroyed, this returns without calling
                // closeListener.
                if (mActivity.isDestroyed) {
                    return
                }
                binding?.tvSkip?.gone()
                this@BaiMoneyOverDialog.cancelTimer()
                closeListener.invoke()
            }
        }
        countDownTimer?.start()
    }
}
