/*
 * Shows a full-width centered confirmation popup, styled for Alipay when type is 2 and for WeChat
 * otherwise, with a date label from the current time and the saved bound user name. The caller
 * gets the result through callback: 0 from the close icon, and 1 from confirm or when the optional
 * countdown, sized from the config auto-jump seconds, runs out.
 */
package com.garrilix.jxjb.ui.dialog

import android.app.Activity
import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainCheckBinding
import com.today.step.lib.u19c3
import unnamed.AppConfigRequest
import unnamed.SpUtils
import unnamed.clickWithTrigger

/**
 * <p>签到弹窗</p>
 *
 */
@SuppressLint("ViewConstructor")
class RedEnvelopRainCheckDialog(activity: Activity, private val callback: (Int) -> Unit) : BaseCenterPopup(activity) {

    var binding: DialogRedEnvelopRainCheckBinding? = null
    var timer: CountDownTimer? = null
    /**
     * Read once in onCreate, so it must be set before the popup is created; any value other than
     * 2, including the default 0, gets the WeChat text and button shape.
     */
    var type: Int = 0  //类型，1微信，2支付宝

    private fun startAutoJumpTimer() {
        val autoJumpTime = AppConfigRequest.appConfig.auto_jump_time * 1000L
        timer =
            object : CountDownTimer(autoJumpTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division plus one rounds the remaining time up, e.g. 4998 ms left
                    // gives 4 + 1, shown as 确认(5s), so the label never reads 0s while time
                    // remains.
                    binding?.ensureTv?.text = "确认(${(millisUntilFinished / 1000 + 1)}s)"
                }

                // Timing out acts exactly like tapping confirm: cancel, dismiss, then report 1.
                override fun onFinish() {
                    timer?.cancel()
                    dismiss()
                    callback.invoke(1)
                }
            }
        timer?.start()
    }

    /**
     * Both destroy hooks cancel the timer so a pending tick or onFinish cannot dismiss or invoke
     * callback after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_check
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun adjustContentHeight() {
        super.adjustContentHeight()
        val layoutParams = popupContentView.layoutParams
        // Content is made taller than the screen, e.g. a 2340 px screen height gives 2440.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }

    override fun onDestroy2() {
        super.onDestroy2()
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val bindUserName = SpUtils.getString("bind_user_name", "")
        binding = DataBindingUtil.bind(contentView)
        binding?.run {
            typeTv.text = if (type == 2) "支付宝转账" else "微信零钱"
            ensureTv.setBackgroundResource(if (type == 2) R.drawable.red_check_ensure_zfb_shape else R.drawable.red_check_ensure_wx_shape)
            dateTv.text = u19c3.ኍ(System.currentTimeMillis(), "yyyy年MM月dd日")
            nameTv.text = bindUserName

            closeIv.clickWithTrigger {
                dismiss()
                callback.invoke(0)
            }
            ensureTv.clickWithTrigger {
                timer?.cancel()
                dismiss()
                callback.invoke(1)
            }

            // A missing config or a non-positive auto_jump_time gives 0, so no timer starts and
            // the button keeps a plain label.
            val autoJumpTime = (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L
            if (autoJumpTime > 0) {
                startAutoJumpTimer()
            } else {
                ensureTv.text = "确认"
            }
        }
    }


}
