/*
 * Centered confirmation popup shown before the calendar is closed: its layout is bound on ۉ and
 * given a ClickHandler whose cancel only dismisses, while confirm dismisses and then calls
 * confirmListener.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil

import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogCloseCalendarConfirmBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Desc: 关闭日历确认弹窗
 */
@SuppressLint("ViewConstructor")
class CloseCalendarConfirmDialog(
    mContext: Context,
    private val confirmListener: () -> Unit
) : CenterPopupView(mContext) {

    private var binding: DialogCloseCalendarConfirmBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_close_calendar_confirm

    override fun ۉ() {
        super.ۉ()
        // Binds the already inflated implementation view, so binding stays null until ۉ runs.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setListener(ClickHandler())
    }

    //点击事件
    inner class ClickHandler {
        //取消
        fun onCancel() {
            dismiss()
        }

        //确定
        fun onConfirm() {
            // The dismiss is requested before confirmListener runs.
            dismiss()
            confirmListener()
        }
    }

}
