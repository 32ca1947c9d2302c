package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.walk.R

/**
 * 《首页随机提现弹窗》: the withdraw button reports 1, the close button 0; either closes it.
 */
@SuppressLint("ViewConstructor")
class RandomTxDialog(
    activity: Activity,
    private val callback: (Int) -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_random_tx

    override fun onCreate() {
        super.onCreate()
        // A layout without the view gets no listener.
        findViewById<View>(R.id.randomTxBtn)?.setOnClickListener {
            // The callback runs before dismiss, while the popup is still showing.
            callback(1)
            dismiss()
        }
        findViewById<View>(R.id.closeIv)?.setOnClickListener {
            callback(0)
            dismiss()
        }
    }
}
