package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.view.View

import androidx.databinding.DataBindingUtil

import com.garrilix.walk.databinding.DialogWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R

@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog protected constructor() : BaseCenterPopup(null) {

    private lateinit var callback: (Int) -> Unit

    /**
     * OK reports 0 but leaves the popup open, while close dismisses without calling back. callback
     * is lateinit, so an OK tap before it is assigned throws.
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
            it.closeBtn.setOnClickListener(::onCloseClick)
            it.okBtn.setOnClickListener(::onOkClick)
        }
    }

    fun setChecked(checked: Boolean) {}

}
