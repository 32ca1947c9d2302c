package com.garrilix.answer.mvvm.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.AnswerKeyBean

/**
 * 千元答题的答案键盘：放进格子的键隐藏；不可点的键（没有体力）变暗。
 */
class AnswerIdiomKeyAdapter :
    BaseQuickAdapter<AnswerKeyBean, BaseViewHolder>(R.layout.model_item_answer_idiom_key) {
    override fun convert(holder: BaseViewHolder, item: AnswerKeyBean) {
        val keyTv = holder.getView<TextView>(R.id.idiomKeyTv)
        keyTv.text = item.answer_str
        // INVISIBLE rather than GONE, so a used key leaves a gap and the other keys keep their
        // places.
        keyTv.visibility = if (item.hide || item.isComplete) View.INVISIBLE else View.VISIBLE
        // A disabled key is still drawn, at half alpha. The fragment checks keyEnable again before
        // it acts on a tap.
        holder.itemView.isEnabled = item.keyEnable
        keyTv.alpha = if (item.keyEnable) 1f else 0.5f
        keyTv.setBackgroundResource(if (item.showGuide) R.mipmap.icon_answer_idiom_confirmed else R.mipmap.icon_answer_idiom_default)
    }
}
