/*
 * Shows a centered balance dialog whose buttons and layout depend on dialogType. Type 1 shows the
 * withdrawable amount with a rule link and an optional auto-jump countdown, 2 offers a reminder, 3
 * says come back tomorrow, and other values continue the withdrawal. onCreate binds the layout,
 * registers with EventBus, sets up the views and loads a bottom ad; onShow then starts the
 * countdown for type 1. Confirm actions go to clickBtnListener with 1 for a jump, or with the type
 * itself for 3 and 4. Closing and calendar results go to closeListener with dialogType.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogUserSignInBalanceBinding
import com.garrilix.walk.utils.DeviceUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigRequest
import unnamed.EventTracker

/**
 * description ：用户提现和签到相关余额dialog
 */
@SuppressLint("ViewConstructor")
class UserSignInBalanceDialog(
    mActivity: Activity,
    private val dialogType: Int?,
    private val balance: String?,//用户提现或签到余额
    private val withdrawable: Boolean?,
    private val webUrl: String?,
    extra: String?,
    private val clickBtnListener: (Int) -> Unit,
    private val closeListener: (Int) -> Unit
) :
    BaseCenterPopup(mActivity) {
    private val activity: Activity = mActivity
    private var binding: DialogUserSignInBalanceBinding? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only when the user closes a type-1 dialog. It stops a running countdown from ending in
     * clickBtnListener(1).
     */
    private var autoDismissed: Boolean = false//是否已手动关闭
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    @SuppressLint("SetTextI18n")
    private fun startAutoJumpCountdown() {
        // auto_jump_time is in seconds; a missing config or a value of 0 or less means no label
        // and no timer. For example, 5 gives a 5000 ms timer that ticks every 1000 ms and first
        // shows "5s自动跳转".
        val seconds = AppConfigRequest.appConfig?.auto_jump_time ?: 0
        val ms = seconds * 1000L
        if (ms <= 0) return
        binding?.tvCountDownNum?.run {
            text = "${seconds}s自动跳转"
            visible()
        }
        // Cancels any earlier timer so that only one countdown can call the listener.
        cancelCountDown()
        countDownTimer = object : CountDownTimer(ms, 1000L) {
            override fun onTick(ms: Long) {
                if (isPopupDestroyed()) return
                // If the user has already closed the dialog, this goes through onFinish, which
                // hides, dismisses and cancels without jumping.
                if (autoDismissed) {
                    onFinish()
                    return
                }
                // Integer division truncates, so 4300 ms left shows as 4s.
                val sec = ms / 1000
                binding?.tvCountDownNum?.text = "${sec}s自动跳转"
            }

            override fun onFinish() {
                if (isPopupDestroyed()) return
                binding?.tvCountDownNum?.gone()
                dismiss()
                // Nulling the field means later confirm taps take the direct dismiss-and-jump path
                // instead of calling a finished timer.
                cancelCountDown()
                if (!autoDismissed) {
                    // 倒计时结束自动跳转
                    clickBtnListener(1)
                }
            }
        }.also { it.start() }
    }

    @SuppressLint("SetTextI18n")
    private fun showBalance() {
        val spannableString = SpannableString("¥$balance")
        // Only the first character, the ¥ sign, gets the 39 dp size (dip = true); the amount keeps
        // the layout's size.
        spannableString.setSpan(AbsoluteSizeSpan(39, true),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.tvBalance?.text = spannableString
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_sign_in_balance
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        event ?: return
        // Every calendar result, success or failure, closes the dialog and reports dialogType to
        // closeListener.
        ToastHelper.showToast(if (event.isSuccess) "已成功添加至日历" else "添加失败！")
        closeListener(dialogType!!)
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        if (dialogType==1) startAutoJumpCountdown()
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.withdrawable = withdrawable
            it.dialogType = dialogType
            it.tvConfirm.text = when (dialogType) {
                2 -> "提醒我"
                3 -> "明日再来"
                else -> "继续提现"
            }
            // Every type except 1 hides the first close icon, the rule link and the countdown
            // label, and shows the second close icon. It also sets the tomorrow background with a
            // fixed 466:73 ratio.
            if (dialogType != 1) {
                it.ivCloseOne.gone()
                //明日可提现背景图
                it.ivTomorrow.run {
                    setBackgroundResource(R.mipmap.icon_my_tomorrow_sign_balance)
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio="466:73"
                    layoutParams = params
                }
                it.tvGoRule.gone()
                it.tvCountDownNum.gone()
                it.ivCloseTwo.visible()
            }
            val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            // Attaches the scale animation from R.anim.btn_scale_anim to the confirm image.
            it.ivConfirm.animation = animation
            it.clickHandler = ClickHandler()
        }
        showBalance()
        //加载广告
        loadBottomAd(
            binding?.adContainer,
            BottomADParam(
                true,
                "我的签到余额弹窗底部(${
                    if (dialogType != 1) "明日可提现" else "剩余可提现金额"
                })",
                ""
            )
        )
    }

    inner class ClickHandler {

        fun onConfirmClick() {
            if (!ClickUtils.isFastClick()) return
            // Type 2 does not dismiss here; the dialog waits for the CalendarRemindEvent handled
            // above.
            if (dialogType == 2) {
                EventTracker.trackEventWithLabel(AppConstants.appContext, "id_dailysign-show", "dailysign-click", "明日可提现弹窗-提醒我")
                DeviceUtils().saveSignReminder(
                    39321,
                    activity,
                    true
                )
            } else if (dialogType == 3 || dialogType == 4) {
                dismiss()
                clickBtnListener(dialogType)
            } else {
                //继续提现
                EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "Dailysign-jxtx")
                // Jumps early through the running countdown; with auto_jump_time unset or 0
                // there is no timer, so the dialog closes and jumps directly.
                countDownTimer?.onFinish() ?: run {
                    dismiss()
                    clickBtnListener(1)
                }
            }
        }

        fun onRuleClick() {
            // Opens the rule page only for a non-empty webUrl, passing it with a fixed title;
            // otherwise a toast shows instead.
            if (!TextUtils.isEmpty(webUrl)) {
                activity.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtras(bundleOf("web_url" to webUrl, "web_title" to "签到提现规则"))
                })
            } else ToastHelper.showToast("暂无链接")
        }

        fun onCloseClick() {
            if (dialogType == 1) {
                EventTracker.trackEventWithLabel(AppConstants.appContext, "id_dailysign-show", "dailysign-click", "明日可提现弹窗-关闭")
            }
            // The flag is set before cancelling so that a countdown callback still pending sees
            // the close and does not jump.
            if (dialogType == 1) {
                autoDismissed = true
                cancelCountDown()
            }
            closeListener(dialogType!!)
            dismiss()
        }
    }
}
