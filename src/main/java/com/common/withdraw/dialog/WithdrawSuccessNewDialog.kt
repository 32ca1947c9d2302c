/*
 * Shows a centered success popup with the amount, a payout icon chosen by payType, a title and an
 * HTML description. The ᮕ override makes the content view taller than the screen. The ⅆ override
 * dims the window behind the popup, taken from ᗰ, and binds the texts and buttons. Both buttons
 * dismiss first and then, only if a callback was given, report 1 for confirm and 0 for cancel.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import unnamed.IntCallback

/**
 * 提现成功弹窗
 * payType 2 支付宝，其余 微信
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(
    activity: Activity,
    private val money: Float,
    private val payType: Int,
    private val title: String?,
    private val description: String?,
    private val callback: IntCallback<Int, Unit>?,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun ᮕ() {
        super.ᮕ()
        val params = popupContentView.layoutParams
        // For example, on a screen 2400 pixels tall the content view height is set to 2500.
        params.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = params
    }

    @SuppressLint("SetTextI18n")
    override fun ⅆ() {
        super.ⅆ()
        // The window attributes are read, dimAmount is changed, and the attributes are assigned
        // back, because only that assignment makes the window apply them. FLAG_DIM_BEHIND makes
        // the 0.7 dim amount take effect.
        if (this.ᗰ != null) {
            val activityLogin = this.ᗰ
            val attributes = activityLogin?.window?.attributes
            attributes!!.dimAmount = 0.7f

            val activityLogin1 = this.ᗰ
            activityLogin1?.window?.attributes = attributes
            this.ᗰ?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(ᖅ)?.let {
            Log.e("testdev","moneyTv:" +it.moneyTv)
            // The string template adds a plus sign, so money 0.3f is shown as +0.3.
            it.moneyTv.setText("+$money")
            // The icon goes on the start side only; the three zeros leave the other sides empty.
            it.payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if(payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,0,0,0)
            // description is joined after a <br> line break and parsed as HTML, so tags in it are
            // rendered. A null description appears as the text null.
            var html = Html.fromHtml("收到一个新的提现任务<br>"+description)
            it.descTv.setText(html)
            // A null title leaves the title view empty.
            it.titleTv.setText(title)
            it.cancelBtn.setOnClickListener(::onCancelClick)
            it.confirmBtn.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // callback is invoked only when set; confirm sends 1 and cancel sends 0.
        callback?.invoke(1)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        callback?.invoke(0)
    }
}
