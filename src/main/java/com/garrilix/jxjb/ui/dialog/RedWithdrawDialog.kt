/*
 * Shows a small popup that asks for a withdrawal confirmation, with an icon picked by type, and
 * reports the user's choice to callback as an int. It adds no dimming and no timer; each button
 * calls callback first and then dismisses.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedWithdrawBinding
import unnamed.clickWithTrigger

@SuppressLint("ViewConstructor")
class RedWithdrawDialog(activity: Activity,
    private val type: Int,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Set in onCreate from contentView; null before that.
     */
    var binding: DialogRedWithdrawBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_withdraw
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(contentView)

        binding?.apply {
            // type 2: Alipay, anything else: WeChat
            payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if (type == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx, 0, 0, 0)
            // callback result: 0 = closed, 1 = confirmed
            closeIv.setOnClickListener {
                // Callback runs before dismiss, so the caller acts while the popup is still
                // showing.
                callback.invoke(0)
                dismiss()
            }
            // Confirm reports 1; the close button above reports 0.
            ensureTv.clickWithTrigger(500) {
                callback.invoke(1)
                dismiss()
            }
        }
    }
}
