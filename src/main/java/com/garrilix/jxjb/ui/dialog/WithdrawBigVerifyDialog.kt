/*
 * Shows a centered verification dialog: the close icon only dismisses it, while the verify button
 * dismisses it and then runs onConfirm.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawVerifyBinding

@SuppressLint("ViewConstructor")
class WithdrawBigVerifyDialog(activity: Activity, private val onConfirm: () -> Unit) : BaseCenterPopup(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_verify
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Binds to contentView. If no binding is returned, no listeners are set and neither button
        // reacts.
        val binding = DataBindingUtil.bind<DialogWithdrawVerifyBinding>(contentView)
        binding?.run {
            closeIv.setOnClickListener {
                dismiss()
            }
            verifyBtn.setOnClickListener {
                // Dismissal starts before onConfirm, so the callback runs while the dialog is
                // already closing.
                dismiss()
                onConfirm.invoke()
            }
        }
    }

    fun setChecked(checked: Boolean) {
    }
}
