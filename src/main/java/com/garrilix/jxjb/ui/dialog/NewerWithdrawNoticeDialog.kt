/*
 * Shows a newcomer red-packet withdrawal notice whose colours follow rewardType and whose
 * countdown length comes from app config. onCreate binds the layout, sets the reward type and
 * payout choice, styles the card, writes the amount and loads a bottom ad. onPopupShow then starts
 * the countdown. When the countdown ends, or confirm is tapped, the dialog closes and
 * goWithdrawListener receives wechatSelected. The close button sets withdrawn first, so the
 * timer's onFinish skips that callback. The timer callbacks and ClickProxy share withdrawn and
 * countDownTimer.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerWithdrawNoticeBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigRequest
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class NewerWithdrawNoticeDialog(
    private val mActivity: Activity,
    private val rewardType: Int?,
    private val goWithdrawListener: (Boolean) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity) {

    private var binding: DialogNewerWithdrawNoticeBinding? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by onCloseClick. Once it is true, the next tick ends the timer and
     * goWithdrawListener is skipped.
     */
    private var withdrawn = false


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_withdraw_notice
    }


    override fun onShow() {
        super.onShow()
        // Paired with onPageStop in onDestroy2 under the same page name.
        EventTracker.getInstance().onPageStart(context, "xrhb_view")
        EventTracker.getInstance().trackEvent(AppConstants.appContext, "NUpacket-show")
    }

    override fun onDestroy2() {
        super.onDestroy2()
        EventTracker.getInstance().onPageStop(context, "xrhb_view")
    }


    override fun onPopupShow() {
        super.onPopupShow()
        startCountDown()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(getPopupImplView())
        binding?.let {
            it.setDialogListener(ClickProxy())
            it.noticeType = rewardType
            // Defaults to true when the config, userData or nuser_ad_switch is null.
            it.wechatSelected = AppConfigRequest.appConfig?.userData?.nuser_ad_switch ?: true
        }
        updateButtonStyles()
        loadBottomAd(binding?.adContainer, BottomADParam(true, "新人红包提现弹窗底部", ""))
    }


    private fun updateButtonStyles() {
        binding?.apply {
            shapeView.shapeDrawableBuilder.apply {
                // rewardType 1 selects one colour and background pair; any other value, including
                // null, selects the other pair.
                setSolidColor(if (rewardType == 1) context.getColor(R.color.color_151CBB20) else context.getColor(R.color.color_151576FB))
                build()
            }
            confirmButton.setBackgroundResource(if (rewardType == 1) R.drawable.bg_newer_double_btn_wechat else R.drawable.bg_newer_double_btn_alipay)
        }
        updateRedMoneyText()
    }

    @SuppressLint("SetTextI18n")
    private fun updateRedMoneyText() {
        // For example, nuser_red_money "1.88" gives "1.88元", and a missing config gives "0.00元".
        val str = "${AppConfigRequest.appConfig?.userData?.nuser_red_money ?: "0.00"}元"
        val spannableString = SpannableString(str)
        // The span covers only the appended "元". The string always ends with it, so length - 1 is
        // never negative.
        spannableString.setSpan(
            AbsoluteSizeSpan(24, true),
            str.length - 1,
            str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.moneyTextView?.text = spannableString
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Converts seconds to milliseconds, so 5 becomes 5000. A null value gives 0, and the
        // method then returns with no countdown and no automatic withdrawal.
        var remainingTime: Long = AppConfigRequest.appConfig?.userData?.nuser_red_time?.times(1000L) ?: 0
        if (remainingTime <= 0) return
        binding?.countDownTextView?.apply {
            text = "${remainingTime / 1000}s"
            visible()
        }
        // Any earlier timer is cancelled, so a repeated onPopupShow never leaves two timers
        // running.
        cancelTimer()
        countDownTimer = object : CountDownTimer(remainingTime, 1000L) {
            override fun onFinish() {
                // Once the activity is destroyed, the view and listener work is skipped.
                if (mActivity.isDestroyed) return
                binding?.countDownTextView?.gone()
                cancelTimer()
                dismiss()
                if (!withdrawn) {
                    // Falls back to true when the binding is null.
                    goWithdrawListener.invoke(binding?.wechatSelected ?: true)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(remainingTime: Long) {
                if (mActivity.isDestroyed) return
                if (withdrawn) {
                    // Calling onFinish here dismisses and cancels the timer. Because withdrawn is
                    // true, the callback is skipped.
                    onFinish()
                    return
                }
                // The seconds are truncated by integer division, so 4999ms shows "4s".
                binding?.countDownTextView?.text = "${remainingTime / 1000}s"
            }
        }
        countDownTimer?.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    inner class ClickProxy {
        fun onCloseClick() {
            EventTracker.getInstance().trackEvent(AppConstants.appContext, "NUpacket-close")
            // Set before cancelling, so a tick already in flight takes the withdrawn path.
            withdrawn = true
            dismiss()
            cancelTimer()
            closeListener.invoke()
        }

        fun onConfirmClick() {
            dismiss()
            // With a live timer, onFinish dismisses the dialog, cancels the timer and invokes
            // goWithdrawListener if withdrawn is false. Without a timer, because none was
            // configured or it was already cleared, the listener is invoked directly.
            if (countDownTimer != null) countDownTimer?.onFinish()
            else goWithdrawListener.invoke(binding?.wechatSelected ?: true)
        }
    }
}
