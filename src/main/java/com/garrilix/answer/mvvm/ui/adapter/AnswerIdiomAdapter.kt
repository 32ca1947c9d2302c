package com.garrilix.answer.mvvm.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.IdiomCharsBean

/**
 * 千元答题的成语格子：81 格，格子 id 等于位置时才显示；完成的格子、填错的格子（红字）、选中的空格各有底色。
 */
class AnswerIdiomAdapter :
    BaseQuickAdapter<IdiomCharsBean.GridsBean, BaseViewHolder>(R.layout.model_item_answer_idiom) {
    override fun convert(holder: BaseViewHolder, item: IdiomCharsBean.GridsBean) {
        // A cell shows only when its id equals its adapter position. The others are INVISIBLE
        // rather than GONE, so they still hold their slot and the grid keeps its shape.
        val shown = item.id == holder.layoutPosition
        holder.itemView.visibility = if (shown) View.VISIBLE else View.INVISIBLE
        if (!shown) return
        val idiomTv = holder.getView<TextView>(R.id.idiomTv)
        idiomTv.text = item.idiom
        val ctx = idiomTv.context
        // The order of the branches decides the look. A completed cell beats a filled space, and a
        // filled space beats the selected empty one. A filled space gets dark text when its
        // character equals rightKey and red text otherwise.
        when {
            item.isComplete -> {
                idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_right)
                idiomTv.setTextColor(ctx.getColor(R.color.white))
            }
            item.isSpace && !item.idiom.isNullOrEmpty() -> {
                idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                idiomTv.setTextColor(ctx.getColor(if (item.idiom == item.rightKey) R.color.color_482e0c else R.color.color_ff2b2b))
            }
            item.isSpace && item.select -> {
                idiomTv.setBackgroundResource(R.mipmap.answer_img_guanqia_selected)
                idiomTv.setTextColor(ctx.getColor(R.color.color_482e0c))
            }
            else -> {
                idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_default)
                idiomTv.setTextColor(ctx.getColor(R.color.color_482e0c))
            }
        }
    }
}
