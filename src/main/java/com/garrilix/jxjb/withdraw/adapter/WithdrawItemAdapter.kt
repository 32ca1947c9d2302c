/*
 * Binds each withdraw amount option to its cell. "random" options show jine_text at 20sp with the
 * unit hidden, while other options show money at 24sp with the unit visible. item.isSelect drives
 * the selected state of the cell and the unit label.
 */
package com.garrilix.jxjb.withdraw.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.walk.R

// 提现 item 内容列表适配器
class WithdrawItemAdapter :
    BaseQuickAdapter<WithdrawNoteRuleBean, BaseViewHolder>(R.layout.item_withdraw) {
    override fun convert(holder: BaseViewHolder, item: WithdrawNoteRuleBean) {
        val layoutContent = holder.getView<View>(R.id.item_bg_view)
        val moneyTv = holder.getView<TextView>(R.id.item_money_tv)
        val flagTv = holder.getView<TextView>(R.id.bottom_flag_tv)
        val unitTv = holder.getView<TextView>(R.id.item_unit_tv)
        // Example: type "random", gq_text "x" and isSelect true give the random background and a
        // visible flag; the same item with empty gq_text gets the plain background and no flag.
        var isSelected: Boolean = ("random" == item.type) &&
                !item.gq_text.isNullOrEmpty() &&
                item.isSelect
        holder.setBackgroundResource(
            R.id.item_bg_view,
            if (isSelected) R.drawable.withdraw_item_random_bg_selector else R.drawable.withdraw_item_bg_selector
        )
        flagTv.setVisibility(if (isSelected) View.VISIBLE else View.GONE)

        if ("random" == item.type) {
            unitTv.setVisibility(View.GONE)
            moneyTv.text = item.jine_text
            moneyTv.setTextSize(20f)
            // Random text is never marked selected, unlike fixed amounts, which follow isSelect.
            moneyTv.isSelected = false
        } else {
            unitTv.setVisibility(View.VISIBLE)
            moneyTv.text = item.money?.toString()
            moneyTv.setTextSize(24f)
            moneyTv.isSelected = item.isSelect
        }

        layoutContent.isSelected = item.isSelect
        unitTv.isSelected = item.isSelect

        // The label text is set first and then hidden when descText is null or empty.
        holder.setText(R.id.item_flag, item.descText)
        val descText = item.descText
        holder.setVisible(
            R.id.item_flag,
            descText != null && descText.length > 0
        )
    }
}
