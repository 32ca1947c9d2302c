/*
 * Shows a full-width, dimmed popup with a bottom ad and reports the user's choice through
 * callback: 0 for ensureTv, and 1 for closeIv or for the countdown running out. When the
 * configured auto_jump_time is positive, onCreate starts a CountDownTimer that rewrites timeTv
 * every second and closes the popup at the end. The timer field is shared by the click handlers
 * and the lifecycle overrides. Each of them cancels it, so no pending onFinish reaches callback
 * after the popup has closed.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedActivityFinishBinding
import unnamed.AppConfigRequest

@SuppressLint("ViewConstructor")
class RedActivityFinishDialog(
    activity: Activity,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    var binding: DialogRedActivityFinishBinding? = null

    /**
     * Stays null when auto_jump_time is zero or missing; the safe-call cancels then do nothing.
     */
    var timer:CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_red_activity_finish

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }

    override fun onDestroy() {
        super.onDestroy()

        timer?.cancel()
    }

    @Suppress("DEPRECATION")
    override fun adjustPopupHeight() {
        super.adjustPopupHeight()
        val layoutParams = popupContentView.layoutParams
        // Runs after super so this height replaces the one the base class set: 100 more than the
        // screen height ScreenUtils reports.
        layoutParams.height = ScreenUtils.getScreenHeight(context) + 100
        popupContentView.layoutParams = layoutParams
    }
    override fun onDestroy2() {
        super.onDestroy2()

        timer?.cancel()
    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        popupDialog?.let {
            val windowParams = it.window?.attributes
            // A dimAmount of 0.7 only takes effect together with FLAG_DIM_BEHIND, which is added
            // right after.
            windowParams!!.dimAmount = 0.7F // 设置为 0.0 表示全透明
            popupDialog?.window?.attributes = windowParams

            popupDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            loadBottomAd(binding.ttAdContainer, BottomADParam(true,"红包雨二次报名", ""))

            binding.ensureTv.setOnClickListener {
                // Stop the countdown so onFinish cannot fire callback(1) after confirm.
                timer?.cancel()
                dismiss()

                callback.invoke(0)
            }
            // Sends the same 1 as countdown expiry, so callback cannot tell closing from timing
            // out.
            binding.closeIv.setOnClickListener {
                dismiss()

                timer?.cancel()
                callback.invoke(1)
            }

            //倒计时设置
            val delayTime = AppConfigRequest.appConfig?.auto_jump_time ?: 0
            // auto_jump_time is in seconds and becomes milliseconds here. A null config or value
            // gives 0, which hides timeTv and starts no timer.
            val goldTime = delayTime * 1000L

            binding.timeTv.visibility = if (goldTime > 0) View.VISIBLE else View.GONE
            if (goldTime > 0) {
                startCountdown()
            }
        }
    }

    private fun startCountdown() {
        val delayTime = AppConfigRequest.appConfig?.auto_jump_time?: 0
        val goldTime = delayTime * 1000L
        val countTime = goldTime

        timer = object : CountDownTimer(countTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so +1 keeps the label at the starting count. With
                // 3 configured, a tick at 2998 ms gives 2 + 1 = 3S.
                binding?.timeTv?.text =
                    "${millisUntilFinished / 1000 + 1}S后自动开启"
            }

            override fun onFinish() {
                timer?.cancel()

                dismiss()
                callback.invoke(1)
            }
        }.start()
    }
}
