/*
 * Shows a centered popup saying a payout failed because no Alipay or WeChat account is bound, with
 * an ad slot at the bottom. onCreate binds the inflated layout, then picks the title, tip text and
 * icon from accountType: 2 selects Alipay and any other value selects WeChat. Both buttons dismiss
 * the popup before calling back. Cancel runs confirmCallback, and bind passes accountType on to
 * typeCallback.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawFailBinding

@SuppressLint("ViewConstructor")
class WithdrawFailDialog(
    activity: Activity,
    private val accountType: Int,
    private val typeCallback: (Int) -> Unit,
    private val confirmCallback: () -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds popupImplView; while it is null, every binding?. call below is
     * skipped.
     */
    private var binding: DialogWithdrawFailBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_fail

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)

        loadBottomAd(binding?.adContainer, BottomADParam(true, "签到打款失败弹窗底部", ""))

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
            // The icon goes in the top drawable slot, so it sits above the title text.
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, accIcon, 0, 0)
        }
    }

    inner class FailClickHandler {
        fun onCancelClick() {
            dismiss()
            confirmCallback.invoke()
        }

        fun onBindClick() {
            dismiss()
            typeCallback.invoke(accountType)
        }
    }
}
