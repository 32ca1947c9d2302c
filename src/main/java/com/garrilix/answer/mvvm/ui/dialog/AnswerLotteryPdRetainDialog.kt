package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup

/**
 * 挽留：放弃红包奖励前再确认。closeCallback 点确认放弃，confirmCallback 点返回领取
 */
@SuppressLint("ViewConstructor")
class AnswerLotteryPdRetainDialog(
    activity: Activity,
    private val closeCallback: () -> Unit,
    private val confirmCallback: () -> Unit,
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_lottery_retain

    override fun onCreate() {
        super.onCreate()
        // This dialog shares its layout with AnswerLotteryRetainDialog, so the title and the
        // confirm text are replaced here. The layout's own text belongs to the energy retain.
        popupImplView.findViewById<TextView>(R.id.tvTitle).setText(R.string.answer_lottery_pd_retain)
        popupImplView.findViewById<TextView>(R.id.tvConfirm).setText(R.string.answer_lottery_back_to_claim)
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
