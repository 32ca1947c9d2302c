/*
 * Shows a centred failure popup with a bottom ad and an optional countdown that closes it
 * automatically. The length comes from the configured auto jump time in seconds. onShow starts the
 * countdown after onCreate has bound the layout. Each tick updates a label, and the finish path
 * hides the label, dismisses the dialog and calls closeListener. The skip button runs that same
 * finish path at once.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogFinalPassFailBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigRequest
import unnamed.UnitCallback

/**
 * 闯关失败弹窗
 */
@SuppressLint("ViewConstructor")
class FinalPassFailDialog(
    mActivity: Activity,
    private val closeListener: UnitCallback<Unit>,
) : BaseCenterPopup(mActivity) {

    private var countDownTimer: CountDownTimer? = null
    private var binding: DialogFinalPassFailBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_final_pass_fail
    }

    override fun onShow() {
        super.onShow()
        startAutoJumpCountdown()
    }

    @SuppressLint("SetTextI18n")
    private fun startAutoJumpCountdown() {
        // Seconds become milliseconds, so 5 gives 5000, and a missing config gives 0 and no
        // countdown.
        val autoJumpTime = (AppConfigRequest.appConfig?.getAuto_jump_time() ?: 0) * 1000L
        if (autoJumpTime <= 0) return
        binding?.tvAutoJump?.apply {
            text = "${autoJumpTime / 1000}S后自动跳转"
            visible()
        }
        // Cancelling an earlier timer keeps a repeated onShow from running two countdowns.
        cancelTimer()
        countDownTimer = object : CountDownTimer(autoJumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks and the finish do nothing once the dialog is dismissed, so closing it
                // another way never calls closeListener.
                if (isDismiss) return
                // Integer division truncates, so 4999 ms remaining shows 4S.
                binding?.tvAutoJump?.text = "${millisUntilFinished / 1000}S后自动跳转"
            }

            override fun onFinish() {
                if (isDismiss) return
                binding?.tvAutoJump?.gone()
                cancelTimer()
                dismiss()
                closeListener()
            }
        }.also { it.start() }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
        }
        loadBottomAd(binding?.flBottomAd, BottomADParam(true, "千元闯关已结束弹窗底部", ""))
    }

    inner class ClickHandler {
        fun onSkipClick() {
            // This calls onFinish directly instead of waiting, and if no countdown was started the
            // field is null and the tap does nothing.
            countDownTimer?.onFinish()
        }
    }
}
