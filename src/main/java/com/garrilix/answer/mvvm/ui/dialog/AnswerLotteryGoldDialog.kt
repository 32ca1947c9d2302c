package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean

/**
 * 答题抽奖结果：奖品与能量；可翻倍的奖品多一个看视频翻倍按钮。
 * claimCallback 点领取，closeCallback 点关闭，videoCallback 点看视频翻倍；点后弹窗关闭
 */
@SuppressLint("ViewConstructor")
class AnswerLotteryGoldDialog(
    activity: Activity,
    private val bean: AnswerLotteryResultBean,
    private val claimCallback: () -> Unit,
    private val closeCallback: () -> Unit,
    private val videoCallback: () -> Unit,
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_lottery_gold

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.tvPrize).text = bean.jp_str
        val energyTv = popupImplView.findViewById<TextView>(R.id.tvEnergy)
        // An energy of 0 or less hides the line instead of showing "+0能量".
        if (bean.energy > 0) {
            energyTv.text = "+${bean.energy}能量"
        } else {
            energyTv.visibility = View.GONE
        }
        val videoTv = popupImplView.findViewById<TextView>(R.id.tvVideo)
        // Only is_double == 1 shows the double button; any other value hides it.
        videoTv.visibility = if (bean.is_double == 1) View.VISIBLE else View.GONE
        popupImplView.findViewById<View>(R.id.tvClaim).setOnClickListener {
            // Every button dismisses the popup first and then runs its callback.
            dismiss()
            claimCallback()
        }
        popupImplView.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
            closeCallback()
        }
        videoTv.setOnClickListener {
            dismiss()
            videoCallback()
        }
    }
}
