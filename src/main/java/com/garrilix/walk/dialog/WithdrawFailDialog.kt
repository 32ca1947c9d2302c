package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawFailBinding

@SuppressLint("ViewConstructor")
class WithdrawFailDialog(activity: Activity) : BaseCenterPopup(activity) {

    private var binding: DialogWithdrawFailBinding? = null

    private var accountType: Int = 0

    /**
     * Both callbacks are lateinit and never set here, so a click before they are assigned only
     * dismisses the popup.
     */
    private lateinit var typeCallback: (Int) -> Unit
    private lateinit var confirmCallback: () -> Unit

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_fail

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)

        loadBottomAd(binding?.adContainer, BottomADParam(true, "签到打款失败弹窗底部", ""))

        // Only accountType 2 gets the Alipay texts and icon; every other value, including the
        // default 0, falls back to WeChat.
        binding?.let { binding ->
            binding.setListener(FailClickHandler())
            binding.tipText.text =
                if (accountType == 2)
                    "你的账号当前还未绑定支付宝，绑定成功后方可提现~"
                else
                    "你的账号当前还未绑定微信，绑定成功后方可提现~"
            binding.titleText.text =
               if (accountType == 2) "支付宝打款失败"
                else "微信打款失败"
            val accIcon = if (accountType == 2) R.mipmap.icon_zhifubao_156 else R.mipmap.icon_weixin_156
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, accIcon, 0, 0)
        }
    }

    inner class FailClickHandler {
        fun onCancelClick() {
            dismiss()
            // Dismiss runs before the callback, so the callback sees the popup already closing.
            if (::confirmCallback.isInitialized) confirmCallback.invoke()
        }

        fun onBindClick() {
            dismiss()
            if (::typeCallback.isInitialized) typeCallback.invoke(accountType)
        }
    }
}
