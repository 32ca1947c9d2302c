/*
 * Shows a centered notice for one of two withdrawal problems chosen by tipType. The sizing and
 * dimming match the success popup: the content height is the screen height plus 100, and dimAmount
 * 0.7 with FLAG_DIM_BEHIND is set on the window from ᗰ. Both buttons dismiss and then call
 * callback with 0, so the caller cannot tell which button was pressed.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import unnamed.IntCallback

/**
 * 提现状态弹框
 * tipType 0 余额不足，其余 提现次数不足
 */
@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity: Activity,
    private val tipType: Int,
    private val callback: IntCallback<Int, Unit>,
) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun ᮕ() {
        super.ᮕ()
        val params = popupContentView.layoutParams
        params.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = params
    }

    @SuppressLint("SetTextI18n")
    override fun ⅆ() {
        super.ⅆ()
        if (this.ᗰ != null) {
            val activityLogin = this.ᗰ
            val attributes = activityLogin?.window?.attributes
            attributes!!.dimAmount = 0.7f

            val activityLogin1 = this.ᗰ
            activityLogin1?.window?.attributes = attributes
            this.ᗰ?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        DataBindingUtil.bind<DialogWithdrawTipBinding>(ᖅ)?.let {
            // tipType 0 picks the 余额不足 title and text; 1, 2 or a negative value all pick the 次数不足
            // ones.
            it.titleTv.text = if (tipType == 0) "账户红包余额不足" else "可提现次数不足"
            // The \n forces a line break inside the second message.
            it.contentTv.text = if (tipType == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            it.closeBtn.setOnClickListener(::onCancelClick)
            it.confirmBtn.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // Confirm sends 0, the same value as cancel.
        callback(0)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        callback(0)
    }
}
