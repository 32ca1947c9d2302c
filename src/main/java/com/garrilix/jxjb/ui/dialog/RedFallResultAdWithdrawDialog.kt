/*
 * Shows a full-width withdraw result popup and reports how the user leaves it through
 * resultCallback as (type, code). The codes are 0 for clickView, 1 for the animation view, 2 for
 * skipView and -1 when the countdown expires. The countdown is not started in onCreate; it starts
 * only when the animation view's animator ends, and only if the configured auto-jump time is
 * positive. Both teardown hooks cancel the shared timer.
 */
package com.garrilix.jxjb.ui.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedAdWithdrawResultBinding
import unnamed.AppConfigRequest
import unnamed.PermissionCallback
import unnamed.ScreenUtils
import unnamed.clickWithTrigger

@SuppressLint("ViewConstructor")
class RedFallResultAdWithdrawDialog(
    private val activity: Activity,
    var type: Int,
    private val resultCallback: PermissionCallback<Int, Int, Unit>
) : BaseCenterPopup(activity) {
    var binding: DialogRedAdWithdrawResultBinding? = null
    var timer: CountDownTimer? = null
    var scaleAnimation: Animation? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_ad_withdraw_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }

    /**
     * Cancelling the timer here stops onFinish from dismissing again or firing the -1 callback
     * after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        animation?.cancel()
        scaleAnimation?.cancel()
    }

    override fun adjustPopupHeight() {
        super.adjustPopupHeight()
        // 修改PopupContentView的高度
        val layoutParams = popupContentView.layoutParams
        // Popup height is the screen height plus 100 px.
        layoutParams.height = (ScreenUtils.getScreenHeight(context) + 100)
        popupContentView.layoutParams = layoutParams
    }

    /**
     * Repeats onDestroy's cleanup, so either teardown hook releases the timer.
     */
    override fun onDestroy2() {
        super.onDestroy2()
        // 释放资源
        timer?.cancel()
        animation?.cancel()
        scaleAnimation?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.let { binding ->
            binding.animation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.countdownText.visibility = View.VISIBLE
                    // The next assignment decides the final visibility. A missing config or an
                    // auto_jump_time of 0 or less hides countdownText and starts no timer, while 3
                    // gives 3000 ms and a countdown.
                    val autoJumpTime: Long = (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L
                    binding.countdownText.visibility = if (autoJumpTime <= 0) View.GONE else View.VISIBLE
                    if (autoJumpTime > 0) {
                        startAutoJumpTimer()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            // Code 0 reports and then dismisses, without cancelling the timer here; the teardown
            // hooks cancel it.
            binding.clickView.setOnClickListener {
                resultCallback.invoke(type, 0)
                dismiss()
            }
            // Code 1: tapping the animation view cancels the countdown, reports, then dismisses.
            binding.animation.clickWithTrigger(500L) {
                timer?.cancel()
                resultCallback.invoke(type, 1)
                dismiss()
            }
            // Code 2: skip cancels the countdown, reports, then dismisses.
            binding.skipView.setOnClickListener {
                timer?.cancel()
                resultCallback.invoke(type, 2)
                dismiss()
            }

        }
    }


    /**
     * 开启自动跳转计时器
     */
    private fun startAutoJumpTimer() {
        // 创建并启动倒计时
        timer = object : CountDownTimer(
            (AppConfigRequest.appConfig.auto_jump_time * 1000L), 1000
        ) {
            // Integer division plus one rounds the remaining time up, so 2,300 ms left shows 3s
            // and under 1,000 ms shows 1s.
            override fun onTick(millisUntilFinished: Long) {
                // 更新倒计时文字
                binding?.countdownText?.text = "${(millisUntilFinished / 1000) + 1}s自动领取"
            }

            override fun onFinish() {
                // Dismisses before calling back with -1.
                timer?.cancel()
                dismiss()
                resultCallback.invoke(type, -1)
            }
        }.start()
    }
}
