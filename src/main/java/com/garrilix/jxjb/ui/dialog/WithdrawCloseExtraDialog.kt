/*
 * A centered popup whose two icons each dismiss it and report a choice through callback: the close
 * icon reports 0 and the open icon reports 1. The layout view is bound through data binding in
 * onCreate, so both listeners are only wired once the popup is created.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawCloseExtraBinding

import unnamed.TrackClick
import unnamed.clickWithTrigger

@SuppressLint("ViewConstructor")
class WithdrawCloseExtraDialog(activity: Activity, private val callback: (Int) -> Unit) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_close_extra
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawCloseExtraBinding>(popupImplView)?.also {
            it.closeIv.setOnClickListener(object : View.OnClickListener {
                @TrackClick(desc = "随机金额解锁弹窗-关闭", key = "money-unlock-click", name = "money-unlock")
                override fun onClick(view: View?) {
                    dismiss()
                    callback(0)
                }
            })
            // The open icon goes through clickWithTrigger(500) and also proceeds only when
            // ClickUtils.canClick() returns true, so a rejected tap neither dismisses nor calls
            // back.
            it.openIv.clickWithTrigger(500) @TrackClick(desc = "随机金额解锁弹窗-解锁", key = "money-unlock-click", name = "money-unlock") {
                if (ClickUtils.canClick()) {
                    dismiss()
                    callback(1)
                }
            }
        }
    }

}
