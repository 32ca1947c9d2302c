/*
 * Shows a full-width popup over a dimmed window with an ad container, a confirm button and a
 * cancel button. It sends 0 to callback for btnConfirm, and 1 for btnCancel or for an expired
 * countdown. onCreate reads auto_jump_time from the app config; only a positive value shows
 * tvCountdown and starts a one-second CountDownTimer. That timer is stored in a shared field and
 * cancelled from the click handlers, onDismiss, onDestroy and onDestroy2, so it cannot fire after
 * the popup closes.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedCountConsumeFinishBinding
import unnamed.AppConfigRequest

@SuppressLint("ViewConstructor")
class RedCountConsumeFinishDialog(
    activity: Activity,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    var binding: DialogRedCountConsumeFinishBinding? = null

    /**
     * Null until startCountdown assigns it, which happens only for a positive auto_jump_time;
     * every cancel uses a safe call for that case.
     */
    var timer:CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_red_count_consume_finish

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }

    override fun onDestroy() {
        super.onDestroy()

        timer?.cancel()
    }


    override fun adjustPopupHeight() {
        super.adjustPopupHeight()
        val layoutParams = getPopupContentView().layoutParams
        // Set after super so this value wins: 100 more than the screen height ScreenUtils reports.
        layoutParams.height = ScreenUtils.getScreenHeight(context)+100
        getPopupContentView().layoutParams = layoutParams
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
        val dialog2:Dialog?= popupDialog
        // The dim settings are applied only when the base popup exposes a Dialog; otherwise this
        // block is skipped.
        if (dialog2!=null){
            val windowParams = dialog2.window?.attributes
            windowParams!!.dimAmount = 0.7F // 设置为 0.0 表示全透明
            popupDialog?.window?.attributes = windowParams

            popupDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            loadBottomAd(binding.adContainer, BottomADParam(true,"红包雨二次报名", ""))

            binding.btnConfirm.setOnClickListener {
                // Stop the countdown so onFinish cannot fire callback(1) after confirm.
                timer?.cancel()
                dismiss()

                callback.invoke(0)
            }
            binding.btnCancel.setOnClickListener {
                dismiss()

                timer?.cancel()
                // Uses the same code 1 as countdown expiry, so the caller sees cancel and timeout
                // alike.
                callback.invoke(1)
            }

            //倒计时设置
            val delayTime = AppConfigRequest.appConfig?.auto_jump_time ?: 0
            // Example: auto_jump_time 5 gives 5000 ms, so tvCountdown becomes visible and a timer
            // with 1000 ms ticks starts. A value of 0, or a missing one, hides the label.
            val goldTime = delayTime * 1000L

            binding.tvCountdown.visibility = if (goldTime > 0) View.VISIBLE else View.GONE
            if (goldTime > 0) {
                startCountdown()
            }
        }
    }

    private fun startCountdown() {
        val delayTime = AppConfigRequest.appConfig?.auto_jump_time?: 0
        // Recomputed from the same config instead of being passed in from onCreate.
        val goldTime = delayTime * 1000L
        val countTime = goldTime

        timer = object : CountDownTimer(countTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left plus one. At 4999 ms remaining of 5000 this shows 4 + 1 = 5S,
                // and near the end it shows 1S.
                binding?.tvCountdown?.text =
                    "${millisUntilFinished / 1000 + 1}S后自动开启"
            }

            override fun onFinish() {
                timer?.cancel()

                // Expiry acts like cancel, dismissing and then sending 1.
                dismiss()
                callback.invoke(1)
            }
        }.start()
    }
}
