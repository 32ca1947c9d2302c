/*
 * Shows a centered popup where the user picks one of two payout options and reports the choice
 * through callback. payType holds the current pick and starts at 2. The two row listeners set it
 * and swap which row is selected and which check icon is shown. Confirm dismisses and then sends
 * the pick as 1 or 2, while the close icon dismisses and sends 0, so the caller can tell a close
 * from a choice.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.IntCallback

/**
 * 选择到账方式弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity,
    amount: Double,
    private val callback: IntCallback<Int, Unit>
) : CenterPopupView(activity) {
    // 1 微信 2 支付宝
    var payType = 2

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type_common
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("testdev", "onDestroy---")
    }

    override fun ᴗ() {
        super.ᴗ()
        Log.e("testdev", "onDismiss---")
    }

    override fun ⅆ() {
        super.ⅆ()
        // The calls below leave the 支付宝 row selected and its check visible, which matches the
        // starting payType of 2.
        DataBindingUtil.bind<DialogWithdrawSelectPayTypeCommonBinding>(ᖅ)?.let {
            it.closeIv.setOnClickListener(::onCloseClick)
            it.wxLayout.setSelected(true)
            it.zfbLayout.setSelected(true)
            it.wxLayout.setSelected(false)
            it.zfbCheckIv.visibility = View.VISIBLE
            // The lambdas capture the binding it, so each handler can update both rows. The
            // clicked view argument is not used.
            it.wxLayout.setOnClickListener { view -> onWxSelected(it, view) }
            it.zfbLayout.setOnClickListener { view -> onZfbSelected(it, view) }
            it.confirmBtn.setOnClickListener(::onConfirmClick)
        }
    }

    fun setChecked(checked: Boolean) {

    }

    /**
     * Each handler sets payType, both rows' selected state and both check icons together, so the
     * stored value and the screen stay in step.
     */
    private fun onZfbSelected(
        binding: DialogWithdrawSelectPayTypeCommonBinding,
        view: View
    ) {
        payType = 2
        binding.zfbLayout.setSelected(true)
        binding.wxLayout.setSelected(false)
        binding.zfbCheckIv.visibility = View.VISIBLE
        binding.wxCheckIv.visibility = View.GONE
    }

    private fun onWxSelected(
        binding: DialogWithdrawSelectPayTypeCommonBinding,
        view: View
    ) {
        payType = 1
        binding.wxLayout.setSelected(true)
        binding.zfbLayout.setSelected(false)
        binding.wxCheckIv.visibility = View.VISIBLE
        binding.zfbCheckIv.visibility = View.GONE
    }

    private fun onConfirmClick(view: View) {
        // Both branches dismiss before calling back. Any value other than 2, such as 1 or a value
        // set from outside, is sent as 1.
        if (payType == 2) {
            dismiss()
            callback(2)
        } else {
            dismiss()
            callback(1)
        }
    }

    private fun onCloseClick(view: View) {
        // 0 is sent only from here, which marks a close rather than a choice.
        dismiss()
        callback(0)
    }
}
