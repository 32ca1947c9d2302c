/*
 * Shows a full-width popup for the first envelope of the rain, with an open button, a jump link
 * and an optional auto-open countdown. Tapping open or letting the countdown finish dismisses the
 * popup and invokes callback. The jump link instead posts a HomeViewPageEvent for the home main
 * page and dismisses without calling back. The countdown length comes from the config auto-jump
 * seconds and is cancelled by both destroy hooks.
 */
package com.garrilix.jxjb.ui.dialog

import android.app.Activity
import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.HomeViewPageEvent
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainFirstBinding
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigRequest
import unnamed.clickWithTrigger

/**
 * <p>红包雨获取第一个红包弹窗</p>
 *
 */
@SuppressLint("ViewConstructor")
class RedEnvelopRainFirstDialog(activity: Activity, private val callback: () -> Unit) : BaseCenterPopup(activity) {

    var binding: DialogRedEnvelopRainFirstBinding? = null
    var timer: CountDownTimer? = null


    private fun startAutoJumpTimer() {
        val autoJumpTime = (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L
        timer =
            object : CountDownTimer(autoJumpTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Remaining seconds are rounded up: with auto_jump_time 3, about 2999 ms left
                    // gives 2 + 1, shown as 3s后自动开启.
                    binding?.countdownTv?.text = "${(millisUntilFinished / 1000 + 1)}s后自动开启"
                }

                // Reaching the end has the same effect as tapping open, so the caller cannot tell
                // the two apart.
                override fun onFinish() {
                    dismiss()
                    callback.invoke()
                }
            }
        timer?.start()
    }

    fun setChecked(checked: Boolean) {

    }

    /**
     * Cancelling here and in onDestroy2 keeps a running countdown from dismissing or calling back
     * after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_first
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun adjustContentHeight() {
        super.adjustContentHeight()
        val layoutParams = popupContentView.layoutParams
        // Adds 200 px to the screen height, e.g. 2340 becomes 2540, a larger margin than the other
        // rain popups use.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 200
        popupContentView.layoutParams = layoutParams
    }

    override fun onDestroy2() {
        super.onDestroy2()
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(contentView)
        binding?.run {
            openIv.clickWithTrigger(500) {
                dismiss()
                timer?.cancel()
                callback.invoke()
            }

            jumpTv.setOnClickListener {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                dismiss()
            }

            var autoJumpTime = (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L
            // With no config or non-positive seconds the countdown label is hidden and no timer
            // starts, so only a tap moves on.
            countdownTv.isGone = autoJumpTime <= 0
            if (autoJumpTime > 0) startAutoJumpTimer()
        }
    }
}
