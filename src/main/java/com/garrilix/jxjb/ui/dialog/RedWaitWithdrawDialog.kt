/*
 * Shows a centered popup telling the user how many coins they still lack for a withdrawal, with
 * fixed green styling and an ad at the bottom. onCreate dims the screen behind, binds the layout,
 * fills in the text, loads the ad, wires the buttons and, when the config gives a positive
 * auto-jump time, starts a countdown on the confirm label. Close only dismisses, while confirm and
 * countdown end both dismiss and call callback. onDestroy2 cancels the timer so that no late
 * finish fires.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedWaitWithdrawBinding
import unnamed.AppConfigRequest
import unnamed.ClickTrack
import unnamed.SpUtils
import unnamed.clickWithTrigger

@SuppressLint("ViewConstructor")
class RedWaitWithdrawDialog(activity: Activity,
    private val amount: Int,
    private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds it; the tick handler uses safe calls on it.
     */
    var binding: DialogRedWaitWithdrawBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_wait_withdraw
    }

    /**
     * Stays null unless startCountDown runs, so the cancel calls are harmless without a countdown.
     */
    var timer: CountDownTimer? = null
    override fun onDestroy2() {
        super.onDestroy2()
        // Stops a pending onFinish from dismissing and calling back after teardown.
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.apply {
            // The changed attributes are assigned back to the window so that the 0.7 dim takes
            // effect.
            window?.attributes!!.apply {
                dimAmount = 0.7f
                window?.attributes = this
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        SpUtils.getInt("red_sign_withdraw_type", 2)

        binding = DataBindingUtil.bind(contentView)

        binding?.apply {
            titleTv.text = "100元即将打款到微信"
            // amount is put into the text as given, with no formatting or check on its range.
            tipTv.text = "仅差${amount}金币提现到微信"
            wxIconTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wx, 0, 0, 0)
            successTv.text = "微信打款测试成功"

            statusBgTv.shapeDrawableBuilder.apply {
                solidColor = this@RedWaitWithdrawDialog.context.resources.getColor(R.color.color_38C622)
                intoBackground()
            }
            successTv.setTextColor(context.resources.getColor(R.color.color_38C622))

            ensureTv.shapeDrawableBuilder.apply {
                solidColor = context.resources.getColor(R.color.color_1CBB20)
                intoBackground()
            }

            // The ad goes into adContainer in this layout; the text parameter labels this popup.
            loadBottomAd(adContainer, BottomADParam(true, "金币相差100元小于10金币待提现弹窗", ""))

            closeIv.setOnClickListener(object : View.OnClickListener{
                @ClickTrack
                override fun onClick(v: View) {
                    // Unlike confirm, closing never calls callback, so the caller learns nothing
                    // when the user backs out.
                    timer?.cancel()
                    dismiss()
                }

            })
            ensureTv.clickWithTrigger(500) {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }

            // Same guard as the confirm path: a missing config or a time of 0 or less leaves a
            // plain confirm label.
            val jumpTime = AppConfigRequest.appConfig?.auto_jump_time ?: 0
            if (jumpTime * 1000L > 0L) {
                startCountDown()
            } else {
                ensureTv.text = "确认"
            }
        }
    }

    private fun startCountDown() {
        // The 1000L keeps the seconds-to-milliseconds product a Long.
        timer = object : CountDownTimer(AppConfigRequest.appConfig.auto_jump_time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // With 5 seconds, ticks near 4998 ms and 999 ms show 5s and 1s.
                binding?.ensureTv?.text = "确认(${millisUntilFinished / 1000 + 1}s)"
            }

            override fun onFinish() {
                // Running out of time works like pressing confirm.
                dismiss()
                callback.invoke()
            }
        }.also {
            it.start()
        }
    }
}
