package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.walk.R

/**
 * 《随机金额解锁弹窗》: tells the user the random withdraw amount is unlocked; the button closes it
 * and then calls callback.
 */
@SuppressLint("ViewConstructor")
class RandomTxGoldDialog(
    activity: Activity,
    private val callback: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_random_tx_gold

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.confirmBtn)?.setOnClickListener {
            // Here dismiss comes first and the callback after it, the reverse of RandomTxDialog.
            dismiss()
            callback()
        }
    }
}
