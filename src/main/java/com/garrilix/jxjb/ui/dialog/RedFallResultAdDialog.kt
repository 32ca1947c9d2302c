/*
 * Shows a full-width result popup and reports how the user leaves it through resultCallback as
 * (type, code). The top and bottom images depend on type: 0 picks the coin images and any other
 * value picks the withdraw images. onCreate binds the layout, starts the scale animation on the
 * start button and wires the clicks. If the configured auto-jump time is positive,
 * startAutoJumpTimer counts down and reports a result by itself. Both teardown hooks stop the
 * shared timer and animation.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedAdResultBinding
import unnamed.AppConfigRequest
import unnamed.PermissionCallback
import unnamed.ScreenUtils
import unnamed.clickWithTrigger

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog(
    private val activity: Activity,
    var type: Int,
    private val resultCallback: PermissionCallback<Int, Int, Unit>
) : BaseCenterPopup(activity) {
    var binding: DialogRedAdResultBinding? = null
    var timer: CountDownTimer? = null
    var scaleAnimation: Animation? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_ad_result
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
        Log.e("RedFallResult", "onDestroy--执行")
        timer?.cancel()
        scaleAnimation?.cancel()
        (binding?.startAdTv)?.clearAnimation()
    }

    override fun adjustPopupHeight() {
        super.adjustPopupHeight()
        // 修改PopupContentView的高度
        val layoutParams = popupContentView.layoutParams
        // Height is the screen height plus 100 px, overriding what the base class
        // computed.
        layoutParams.height = (ScreenUtils.getScreenHeight(context) + 100)
        popupContentView.layoutParams = layoutParams
    }

    /**
     * Repeats onDestroy's cleanup, so whichever hook the base class runs, the timer and animation
     * are released.
     */
    override fun onDestroy2() {
        super.onDestroy2()
        // 释放资源
        Log.e("RedFallResult", "onDismiss--执行---")
        timer?.cancel()
        scaleAnimation?.cancel()
        (binding?.startAdTv)?.clearAnimation()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.let { binding ->
            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            // 开始动画
            binding.startAdTv.startAnimation(scaleAnimation)
            // Code 0 reports first and then dismisses, without cancelling the timer here; the
            // teardown hooks cancel it.
            binding.descTv.setOnClickListener {
                resultCallback.invoke(type, 0)
                dismiss()
            }

            binding.bottomIv.setImageResource(if (type == 0) R.mipmap.red_ad_coin_center else R.mipmap.red_ad_withdraw_center)
            binding.topIv.setImageResource(if (type == 0) R.mipmap.red_ad_coin_top else R.mipmap.red_ad_withdraw_top)
            // Code 1 cancels the countdown and dismisses before reporting, while the close button
            // reports before dismissing.
            binding.startAdTv.clickWithTrigger(500L) {
                timer?.cancel()
                dismiss()
                resultCallback.invoke(type, 1)
            }
            // Code 2 cancels the countdown, reports, then dismisses.
            binding.closeIv.setOnClickListener {
                timer?.cancel()
                resultCallback.invoke(type, 2)
                dismiss()
            }
            // A missing config or auto_jump_time counts as 0. A value of 5 becomes 5000 ms, which
            // shows timeTv and starts the timer; 0 or less hides it, and the popup then waits for
            // a tap.
            val autoJumpTime: Long = (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L
            binding.timeTv.visibility = if (autoJumpTime <= 0) View.GONE else View.VISIBLE
            if (autoJumpTime > 0) {
                startAutoJumpTimer()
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
            // Integer division drops the fraction and +1 rounds up, so 4,200 ms left shows 5s and
            // the last tick below 1,000 ms shows 1s.
            override fun onTick(millisUntilFinished: Long) {
                // 更新倒计时文字
                binding?.timeTv?.text = "${(millisUntilFinished / 1000) + 1}s自动领取"
            }

            // Code -1 marks the automatic outcome when the countdown runs out without a tap.
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                resultCallback.invoke(type, -1)
            }
        }.start()
    }
}
