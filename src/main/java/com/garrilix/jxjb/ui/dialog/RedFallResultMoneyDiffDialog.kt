/*
 * Shows the top amount, the current and missing amounts with a unit label, and the stored avatar.
 * Tapping the root view finishes the popup by invoking the callback and dismissing. If the app
 * config gives a positive auto_jump_time, a countdown created in startCountDown does the same
 * thing on its own when it ends. The countdownTimer field is shared by the tap handler, the timer
 * and both teardown hooks, and each of them cancels it.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedResultDiffMoneyBinding
import unnamed.AppConfigRequest
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.clickWithTrigger

/**
 * @description：相差金额弹窗
 */
@SuppressLint("ViewConstructor")
class RedFallResultMoneyDiffDialog(
    activity: Activity,
    private val topMoney: String,
    private val leftMoney: String,
    private val diffMoney: String,
    private val isYuan: Boolean,
    private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    var binding: DialogRedResultDiffMoneyBinding? = null
    var countDownTimer: CountDownTimer? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_result_diff_money
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled in both onDestroy and onDestroy2, so whichever teardown path
        // runs, a pending timer cannot call back after the popup is gone.
        countDownTimer?.cancel()
    }

    override fun onShow() {
        super.onShow()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }

    override fun onDestroy2() {
        super.onDestroy2()
        countDownTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val avatar = SpUtils.getString("bind_avatar", "")
        binding = DataBindingUtil.bind<DialogRedResultDiffMoneyBinding?>(popupImplView)
        binding?.apply {
            rootView.clickWithTrigger(500L) {
                // Cancelling first stops a running timer from reaching onFinish and invoking the
                // callback a second time after a tap.
                countDownTimer?.cancel()
                callback.invoke()
                dismiss()
            }
            // The unit has a leading space, so it is separated from the amount shown beside it.
            tvType.text = if (isYuan) " 元" else " 金币"
            tvTopMoney.text = topMoney
            tvBottomLeft.text = leftMoney
            tvBottomRight.text = diffMoney
            ImageLoader.load(context, avatar, avatarIv)
            // A null config or an auto_jump_time of 0 or less skips the countdown. A value of 3
            // starts a 3000 ms countdown.
            if ((AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L > 0) {
                startCountDown()
            }
        }
    }

    // 倒计时结束后自动回调并关闭弹窗
    private fun startCountDown() {
        // This is reached only after the positive check in onCreate, and auto_jump_time is read in
        // seconds and converted to milliseconds.
        val millisInFuture = AppConfigRequest.appConfig.auto_jump_time * 1000L
        // Ticks come every second, but onTick is empty, so only onFinish has any effect.
        val countDownInterval: Long = 1000
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // On finishing, the timer runs the same callback-then-dismiss sequence as a tap on the
            // root view.
            override fun onFinish() {
                countDownTimer?.cancel()
                callback.invoke()
                dismiss()
            }
        }
        countDownTimer?.start()
    }
}
