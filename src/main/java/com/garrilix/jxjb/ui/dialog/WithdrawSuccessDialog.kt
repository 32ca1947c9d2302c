/*
 * A centered popup with an OK button and a close button, both wired after binding its layout in
 * onCreate. Only OK reaches the caller, always with the value 0.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

import androidx.databinding.DataBindingUtil

import com.garrilix.walk.databinding.DialogWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R

@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog(
    activity: Activity,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * OK reports 0 but leaves the popup open, while close dismisses without calling back.
     */
    private fun onOkClick(view: View) {
        callback(0)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success
    }

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawSuccessBinding>(contentView)?.also {
            // Method references adapt the private handlers to View.OnClickListener, since each
            // takes the clicked View.
            it.closeBtn.setOnClickListener(::onCloseClick)
            it.okBtn.setOnClickListener(::onOkClick)
        }
    }

    fun setChecked(checked: Boolean) {}

}
