/*
 * Shows a centred new-user withdrawal popup with a cash amount from app config and an optional
 * countdown, and colours it by pay type. Tapping the action button or letting the countdown run
 * out leads to onDoubleCallback. Tapping close sets rewardReceived, stops the timer and calls
 * onCloseCallback instead. onCreate binds the layout, sets payType from dialogType and then styles
 * the popup, and onPopupCreated starts the timer. Dismissal ends the "xrhb_view" page tracking and
 * cancels the timer. The click handler and the timer share rewardReceived and countDownTimer,
 * which keeps the timer from calling onDoubleCallback after close.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerDoubleWithdrawNoticeBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.UnitCallback

/**
 * 新人翻倍提现弹窗
 */
@SuppressLint("ViewConstructor")
class NewerDoubleWithdrawNoticeDialog(
    private val hostActivity: Activity,
    private val dialogType: Int?,
    private val onDoubleCallback: UnitCallback<Unit>,
    private val onCloseCallback: UnitCallback<Unit>
) : BaseCenterPopup(hostActivity) {

    /**
     * Null until onCreate binds the layout; every access uses ?. so anything run before that is
     * skipped.
     */
    private var binding: DialogNewerDoubleWithdrawNoticeBinding? = null

    /**
     * Holds at most one countdown; cancelTimer cancels it and clears the field.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Only the close button sets this; the timer then ends without calling onDoubleCallback.
     */
    private var rewardReceived = false

    /** 绑定按钮点击处理器 */
    inner class WithdrawNoticeClickHandler {
        /**
         * 点击翻倍
         */
        fun onActionClick() {
            dismiss()
            EventTracker.getInstance().onEvent(AppConstants.appContext, "NUpacket-double")
            // onFinish returns Unit, never null, so the elvis branch runs only when no timer is
            // held, as with a zero countdown. With a timer, onFinish calls onDoubleCallback unless
            // close was tapped, so this line reaches the callback by one route only.
            countDownTimer?.onFinish() ?: onDoubleCallback.invoke()
        }

        /**
         * 点击关闭
         */
        fun onCloseClick() {
            EventTracker.getInstance().onEvent(AppConstants.appContext, "NUpacket-close")
            // Set before dismiss and cancel so any timer callback still arriving skips
            // onDoubleCallback.
            rewardReceived = true
            dismiss()
            cancelTimer()
            onCloseCallback.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showMoneyText() {
        // 更新金额显示
        val moneyStr = AppConfigRequest.appConfig?.userData?.nuser_red_money ?: "0.00"
        SpannableString("${moneyStr}元").apply {
            // The final "元" is drawn at 24dp; "0.00元" has length 5, so the span covers index 4 to
            // 5.
            val len = this.length
            this.setSpan(
                AbsoluteSizeSpan(24, true), len - 1, len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.moneyText?.text = this
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun updateButtonStyle() {
        binding?.apply {
            val shapeDrawableBuilder = this.backgroundView.shapeDrawableBuilder
            // payType 1 selects the green WeChat look; any other value, including a null
            // dialogType, falls back to the blue Alipay look.
            val isWechatType = this.payType == 1
            shapeDrawableBuilder.setSolidColor(
                if (isWechatType) {
                    // 微信提现 - 绿色背景
                    context.getColor(R.color.color_151CBB20)
                } else {
                    // 支付宝提现 - 蓝色背景
                    context.getColor(R.color.color_151576FB)
                }
            )
            shapeDrawableBuilder.build()

            // 更新按钮背景
            this.actionButton.setBackgroundResource(
                if (isWechatType) {
                    R.drawable.bg_newer_double_btn_wechat
                } else {
                    R.drawable.bg_newer_double_btn_alipay
                }
            )
        }
        // The money text is refreshed as part of styling, so onCreate needs no separate call for
        // it.
        showMoneyText()
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Config value is in seconds; 3 gives 3000 ms and an initial "3s" label.
        val countTime =
            1000L * (AppConfigRequest.appConfig?.userData?.nuser_red_double_time ?: 0)
        // With a zero or missing value no timer exists, so the action button calls
        // onDoubleCallback directly.
        if (countTime <= 0) return

        binding?.countDownText?.apply {
            text = "${countTime / 1000}s"
            visible()
        }

        // Replaces any previous timer so only one countdown is live.
        cancelTimer()
        countDownTimer = object : CountDownTimer(countTime, 1000L) {
            override fun onFinish() {
                // Unlike the red packet dialog, this checks the host activity rather than the
                // popup; the timer itself is cancelled when the popup is dismissed.
                if (hostActivity.isDestroyed) return

                binding?.countDownText?.gone()
                cancelTimer()
                dismiss()
                // Close sets rewardReceived first, so only the action button or a timeout reaches
                // onDoubleCallback here.
                if (!rewardReceived) {
                    onDoubleCallback.invoke()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (hostActivity.isDestroyed) return

                // Once closed, the next tick routes through onFinish to dismiss without calling
                // onDoubleCallback.
                if (rewardReceived) {
                    onFinish()
                    return
                }

                // Whole seconds left, rounded down: 2500 ms shows "2s".
                binding?.countDownText?.text = "${millisUntilFinished / 1000}s"
            }
        }
        countDownTimer?.start()
    }

    override fun getImplLayoutId() = R.layout.dialog_newer_double_withdraw_notice

    override fun onPopupShow() {
        super.onPopupShow()
        // Page tracking for "xrhb_view" starts on every show, alongside the show event.
        EventTracker.getInstance().onPageStart(context, "xrhb_view")
        EventTracker.getInstance().onEvent(AppConstants.appContext, "NUpacket-show")
    }

    override fun onPopupDismiss() {
        super.onPopupDismiss()
        // Pairs with onPageStart in onPopupShow so each show of "xrhb_view" is closed on dismissal.
        EventTracker.getInstance().onPageStop(context, "xrhb_view")
        // Cancelling here means a dismissal by any route stops further ticks and the automatic
        // onDoubleCallback.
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
            setDialogListener(WithdrawNoticeClickHandler())
            // Must be set before updateButtonStyle below, which reads payType to choose colours
            // and button background.
            this.payType = this@NewerDoubleWithdrawNoticeDialog.dialogType
        }
        updateButtonStyle()
        // Requests a bottom ad into adContainer, labelled for this popup.
        loadBottomAd(binding?.adContainer, BottomADParam(true, "新人翻倍提现弹窗底部", ""))
    }
}
