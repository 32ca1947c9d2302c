/*
 * Shows a centered popup before a first withdrawal, themed blue for withdraw type 2 and green for
 * any other type read from preferences, with the stored avatar on top. onCreate dims the screen
 * behind, binds the layout, applies the theme, wires the cancel and confirm buttons and, when the
 * app config gives a positive auto-jump time, starts a countdown on the confirm label. Cancel,
 * confirm and countdown end all dismiss and then call callback, so the caller cannot tell them
 * apart. Button handlers cancel the timer first, and onDestroy2 cancels it too, so a pending
 * finish cannot run callback a second time.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedWaitFirstWithdrawBinding
import unnamed.AppConfigRequest
import unnamed.ClickTrack
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.clickWithTrigger

@SuppressLint("ViewConstructor")
class RedWaitFirstWithdrawDialog(activity: Activity,
    private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds contentView; countdown ticks reach it only through safe calls, so
     * a tick before binding changes nothing.
     */
    var binding: DialogRedWaitFirstWithdrawBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_wait_first_withdraw
    }

    /**
     * Set only by startCountDown, so every timer?.cancel() does nothing when no countdown was
     * started.
     */
    var timer: CountDownTimer? = null
    override fun onDestroy2() {
        super.onDestroy2()
        // Without this, a running countdown could still reach onFinish after teardown and dismiss
        // and call back on a destroyed popup.
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.apply {
            // The window must exist here; 0.7 darkens most of what is behind the popup, and
            // FLAG_DIM_BEHIND is what makes dimAmount apply.
            val layoutParams = window!!.attributes
            layoutParams.dimAmount = 0.7f
            window!!.attributes = layoutParams
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // 2: Alipay, anything else: WeChat
        val withdrawType = SpUtils.getInt("red_sign_withdraw_type", 2)
        // Passed unchanged to ImageLoader for avatarIv.
        val avatar = SpUtils.getString("bind_avatar", "")

        binding = DataBindingUtil.bind(contentView)

        binding?.apply {

            ImageLoader.load(context, avatar, avatarIv)

            payBg.shapeDrawableBuilder.apply {
                // Every themed view uses the same test, so a type other than 2, including an
                // unknown one, gets the whole green palette.
                solidColor = context.resources.getColor(if (withdrawType == 2) R.color.color_1576FB_alpha else R.color.color_1CBA21_alpha)
                intoBackground()
            }
            payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if (withdrawType == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx, 0, 0, 0)

            titleTv.setTextColor(context.resources.getColor(if (withdrawType == 2) R.color.color_1576FB else R.color.color_38C622))
            arrivalBgTv.shapeDrawableBuilder.apply {
                solidColor = context.resources.getColor(if (withdrawType == 2) R.color.color_1576FB else R.color.color_38C622)
                intoBackground()
            }
            payTipTv.setTextColor(context.resources.getColor(if (withdrawType == 2) R.color.color_1576FB else R.color.color_38C622))
            ensureTv.shapeDrawableBuilder.apply {
                solidColor = context.resources.getColor(if (withdrawType == 2) R.color.color_1576FB else R.color.color_1CBB20)
                intoBackground()
            }

            // Both tip lines take the same payment name from the type; only the arrival time in
            // their text differs.
            payTipTv.text = "${if (withdrawType == 2) "支付宝" else "微信"}打款  实时到账"
            arrivalTipTv.text = "${if (withdrawType == 2) "支付宝" else "微信"}打款  24小时后到账"

            cancelTv.setOnClickListener(object : View.OnClickListener{
                @ClickTrack
                override fun onClick(v: View) {
                    // Cancelling before dismiss stops a later onFinish from calling callback
                    // again.
                    timer?.cancel()
                    dismiss()
                    callback.invoke()
                }

            })
            ensureTv.clickWithTrigger(500) {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }

            // A missing config or a zero or negative time gives a plain label and no automatic
            // close; for example, 3 seconds becomes 3000 ms and starts the countdown.
            val jumpTime = AppConfigRequest.appConfig?.auto_jump_time ?: 0
            if (jumpTime * 1000L > 0L) {
                startCountDown()
            } else {
                ensureTv.text = "确认"
            }
        }
    }

    private fun startCountDown() {
        // The config value is in seconds and is scaled to milliseconds, with one tick per second.
        timer = object : CountDownTimer((AppConfigRequest.appConfig.auto_jump_time * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds the seconds up: the first tick at about 2998 ms shows 3s, and
                // the last tick at about 999 ms shows 1s.
                binding?.ensureTv?.text = "确认(${millisUntilFinished / 1000 + 1}s)"
            }

            override fun onFinish() {
                // When time runs out, the popup confirms on its own, as if confirm had been
                // pressed.
                dismiss()
                callback.invoke()
            }
        }.also {
            it.start()
        }
    }
}
