/*
 * Shows a centred popup with a new-user cash amount from app config and a countdown. When the
 * countdown runs out or is tapped, the popup is dismissed and true goes to resultCallback. Tapping
 * receive instead stops the countdown and reports false. onCreate binds the layout, wires
 * RedPacketClickHandler and fills the amount text, and onPopupCreated starts the timer. The click
 * handler and the timer share rewardReceived and the single countDownTimer field, so the timer
 * does not report true once receive was tapped.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerDoubleRedPacketBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.IntCallback

/**
 * 新人翻倍红包弹窗
 */
@SuppressLint("ViewConstructor")
class NewerDoubleRedPacketDialog(
    private val hostActivity: Activity,
    private val dialogType: Int?,
    private val resultCallback: IntCallback<Boolean, Unit>
) : BaseCenterPopup(hostActivity) {

    /**
     * Null until onCreate binds the layout; every access uses ?. so anything run before that is
     * skipped.
     */
    private var binding: DialogNewerDoubleRedPacketBinding? = null

    private var countDownTimer: CountDownTimer? = null

    private var rewardReceived = false

    /** 绑定按钮点击处理器 */
    inner class RedPacketClickHandler {
        /**
         * 关闭弹窗并回调 false
         */
        fun onReceiveClick() {
            // Set first so that any timer callback running after this point sees it and skips the
            // true result.
            rewardReceived = true
            dismiss()
            cancelTimer()
            resultCallback.invoke(false)
        }

        /**
         * 提前结束倒计时
         */
        fun onCountDownClick() {
            // Runs the finish logic directly, dismissing and reporting true unless receive was
            // tapped; does nothing when no countdown was started, because countDownTimer is then
            // null.
            countDownTimer?.onFinish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateMoneyText() {
        // Falls back to "0.00" when config or user data is missing.
        val moneyStr = AppConfigRequest.appConfig?.userData?.nuser_red_money ?: "0.00"
        val moneyText = SpannableString("${moneyStr}元")
        val len = moneyText.length
        // Only the final "元" gets the 27dp size; "1.50元" has length 5, so the span covers index 4
        // to 5.
        moneyText.setSpan(AbsoluteSizeSpan(27, true), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.apply {
            tvMoney.text = moneyText
            tvBtnDouble.text = "再领" + moneyStr + "元现金"
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Config value is whole seconds; 5 becomes 5000 ms, shown first as "5s".
        val countTime =
            1000L * (AppConfigRequest.appConfig?.userData?.nuser_red_double_time ?: 0)
        // A zero, negative or missing value means no countdown, no visible countdown text and no
        // automatic true result.
        if (countTime <= 0) return

        binding?.countDownText?.apply {
            text = "${countTime / 1000}s"
            visible()
        }

        // Drops any earlier timer so only one countdown drives the popup.
        cancelTimer()
        countDownTimer = object : CountDownTimer(countTime, 1000L) {
            override fun onFinish() {
                // Skips everything, including the callback, once the popup is destroyed.
                if (isPopupDestroyed()) return

                binding?.countDownText?.gone()
                dismiss()
                cancelTimer()
                if (!rewardReceived) {
                    resultCallback.invoke(true)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (isPopupDestroyed()) return

                // After receive was tapped, a later tick closes through onFinish, whose flag check
                // keeps true from being sent.
                if (rewardReceived) {
                    onFinish()
                    return
                }

                // Integer division rounds down, so 4999 ms left shows "4s".
                binding?.countDownText?.text = "${millisUntilFinished / 1000}s"
            }
        }
        countDownTimer?.start()
    }

    override fun getImplLayoutId() = R.layout.dialog_newer_double_red_packet

    override fun onPopupShow() {
        super.onPopupShow()
        EventTracker.trackEventWithLabel(AppConstants.appContext, "NUredpacket-show", "firstlyreward-click", "浏览次数")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the countdown however the popup closed, so no later finish can report true.
        cancelTimer()
    }

    override fun onPopupCreated() {
        super.onPopupCreated()
        startCountDown()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(getPopupImplView())
        // 设置按钮类型和点击事件
        binding?.apply {
            // payType is the layout's binding variable, copied from dialogType and possibly null.
            this.payType = this@NewerDoubleRedPacketDialog.dialogType
            val shake = AnimationUtils.loadAnimation(hostActivity, R.anim.btn_scale_anim)
            this.takeButton.animation = shake
            setDialogListener(RedPacketClickHandler())
        }
        // 更新金额显示
        updateMoneyText()
        // Requests a bottom ad into adContainer, labelled for this popup.
        loadBottomAd(binding?.adContainer, BottomADParam(true, "新人翻倍红包弹窗底部", ""))
    }
}
