/*
 * Shows a centered popup saying a payout failed because no account of the kind given by payType is
 * bound, and picks its icon and texts from that value. When the library calls the ⅆ override, the
 * layout is bound and both buttons are wired. Confirm passes payType to callback, close runs the
 * optional dismissCallback, and each then dismisses the popup.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import unnamed.IntCallback
import unnamed.UnitCallback

/**
 * 绑定三方失败弹窗
 * payType 2 支付宝，其余 微信
 */
@SuppressLint("ViewConstructor")
class PayBindDialog(
    activity: Activity,
    private val payType: Int,
    private val callback: IntCallback<Int, Unit>,
    private val dismissCallback: UnitCallback<Unit>? = null,
) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }

    /**
     * Returns the full screen width, so the popup is allowed to grow that wide.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun ⅆ() {
        super.ⅆ()
        // The ?.let means that if bind yields null, no icon, text or listener is set.
        DataBindingUtil.bind<DialogWithdrawBindPayBinding>(ᖅ)?.let {
            // payType 2 selects the 支付宝 icon and wording; any other value, such as 0, 1 or -1,
            // falls back to 微信.
            it.payIconIv.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            it.titleTv.text = (if (payType == 2) "支付宝" else "微信") + "打款失败"
            it.contentTv.text = "你的账号当前还未绑定" + (if (payType == 2) "支付宝" else "微信") + " \n绑定成功后方可提现～"
            it.closeBtn.setOnClickListener(::onCancelClick)
            it.confirmBtn.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onConfirmClick(view: View) {
        // The callback gets the same payType that chose the icon and texts, and the popup is
        // dismissed only after that.
        callback(payType)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        // Cancel never calls callback. When dismissCallback is null, the popup is only dismissed.
        dismissCallback?.invoke()
        dismiss()
    }
}
