/*
 * A centered popup that says a payout failed because the WeChat or Alipay account is not bound,
 * with an ad slot at the bottom. bindType 2 picks the Alipay icon and texts, and any other value
 * picks WeChat. Closing runs onConfirm, while the bind button passes bindType to callback. Both
 * buttons dismiss the popup, and for Alipay each also logs an "Alipay-cashout" event.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogBindPayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.EventTracker2

@SuppressLint("ViewConstructor")
class PayBindDialog(
    activity: Activity,
    private val bindType: Int,// 1 微信，2 支付宝
    private val callback: (Int) -> Unit,
    private val onConfirm: (() -> Unit)? = null,
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_bind_pay

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If the layout cannot be bound, the popup shows with no ad, texts or click handlers.
        val binding = DataBindingUtil.bind<DialogBindPayBinding>(popupImplView)
        if (binding != null) {
            loadBottomAd(binding.flContainer, BottomADParam(true, "提现绑定弹窗底部", ""))
            binding.ivIcon.setImageResource(if (bindType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)

            binding.tvTitle.text = "${if (bindType == 2) "支付宝" else "微信"}打款失败"
            binding.tvAmount.text = "你的账号当前还未绑定${if (bindType == 2) "支付宝" else "微信"} \n绑定成功后方可提现～"

            binding.ivClose.setOnClickListener {
                // onConfirm runs only on close, not when the user chooses to bind.
                onConfirm?.invoke()
                if (bindType == 2) {
                    // A value of "0" marks a close and "1" marks the bind button, and only for
                    // Alipay.
                    EventTracker2.trackEvent("Alipay-cashout", value = "0")
                }
                dismiss()
            }

            binding.btnPay.setOnClickListener {
                if (bindType == 2) {
                    EventTracker2.trackEvent("Alipay-cashout", value = "1")
                }

                // The caller gets the same type this popup was built with, so it can start the
                // matching bind flow before the popup is dismissed.
                callback(bindType)
                dismiss()
            }
        }
    }

    // 空实现
    fun setChecked(checked: Boolean) {}
}
