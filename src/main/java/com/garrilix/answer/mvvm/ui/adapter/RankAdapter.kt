/*
 * Binds ranking rows, numbering them from 4 upward and choosing the content line from type. A type
 * of 0 shows guan, and any other value shows the gold amount with markup.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemRankBinding
import com.garrilix.common.bean.qcjb.RankBean

class RankAdapter : BaseQuickAdapter<RankBean.Result.RankItemBean, BaseDataBindingHolder<ItemRankBinding>>(R.layout.item_rank) {
    private var type = 0
    /**
     * Does not notify the adapter, so rows that are already bound keep their old content until
     * they are rebound.
     */
    fun setType(type: Int) {
        this.type = type
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemRankBinding>,
        item: RankBean.Result.RankItemBean
    ) {
        holder.dataBinding?.apply {
            this.item = item
            // Position 0 shows rank 4, and position 1 shows rank 5.
            rank = holder.layoutPosition + 4
            tvContent.text = if (type == 0) item.guan
            else Html.fromHtml("已获<font color='#F0393A'>${item.gold}元</font>")
        }
        holder.dataBinding?.executePendingBindings()
    }

}
