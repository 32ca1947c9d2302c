package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup

/**
 * 挽留：能量奖励看视频后领取翻倍。closeCallback 点放弃，confirmCallback 点看视频领取
 */
@SuppressLint("ViewConstructor")
class AnswerLotteryRetainDialog(
    activity: Activity,
    private val closeCallback: () -> Unit,
    private val confirmCallback: () -> Unit,
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_lottery_retain

    /**
     * Shows the layout's own title and button text. AnswerLotteryPdRetainDialog reuses the same
     * layout and sets its own strings.
     */
    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
            closeCallback()
        }
        popupImplView.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            confirmCallback()
        }
    }
}
