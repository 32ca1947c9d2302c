package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawVerifyBinding

@SuppressLint("ViewConstructor")
class WithdrawBigVerifyDialog protected constructor () :BaseCenterPopup(null) {
    private var onConfirm: (() -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_verify
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Binds to contentView rather than an inflated root, so the binding is null if that view
        // has no data-binding layout.
        val binding = DataBindingUtil.bind<DialogWithdrawVerifyBinding>(contentView)
        binding?.run {
            // Cancel just dismisses and gives no callback.
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnConfirm.setOnClickListener {
                dismiss()
                // onConfirm must be set before the confirm button is tapped, or this throws.
                onConfirm!!.invoke()
            }
        }
    }

    fun setChecked(checked: Boolean) {
    }
}
