/*
 * Centered popup that asks the user to confirm withdrawing from the privacy agreement. It shows a
 * fixed subtitle and two buttons. Only the cancel-id button reports back to the caller, through
 * confirmCallback(true). The confirm-id button just closes the popup.
 */
package com.common.setting.ui.dialog

import android.content.Context
import android.widget.TextView
import com.common.setting.R
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

class WithdrawPrivacyDialog(
    context: Context,
    private val confirmCallback: (Boolean) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm;
    }

    override fun onCreate() {
        super.onCreate()
        val tvSubTitle = findViewById<TextView>(R.id.tv_sub_title)
        tvSubTitle.text="如您撤回隐私协议，将无法体验\n 多福计步的全部功能"
        val tvCancel = findViewById<ShapeTextView>(R.id.tvCancel)
        val tvConfirm = findViewById<ShapeTextView>(R.id.tvConfirm)

        // This is the only place confirmCallback is invoked, and it is always passed true. The
        // callback runs before dismiss.
        tvCancel.setOnClickListener {
            confirmCallback(true)
            dismiss()
        }
        // Closes the popup without calling confirmCallback.
        tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }
}
