/*
 * Binds each withdraw extra progress step to a row. It always sets the step's text, then styles
 * the status icon, the text colors, the shape background and the status label from the numeric
 * status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.WithdrawExtraProgressBean

class WithdrawExtraItemAdapter : BaseQuickAdapter<WithdrawExtraProgressBean, BaseViewHolder>(R.layout.item_withdraw_extra) {

    override fun convert(holder: BaseViewHolder, item: WithdrawExtraProgressBean) {

        holder.setText(R.id.text_tv, item.text)

        // Statuses 0 and 1 both read 待完成 and share the first shape, and differ only in icon and
        // colors. Status 2 reads 已完成 and uses the second shape. Any other value changes nothing
        // here, so a recycled row keeps the icon, colors and label of the item it showed before.
        when(item.status){
            0-> {
                holder.setImageResource(R.id.status_iv, R.mipmap.icon_status_wait_finish)
                // context is the adapter's context, used to turn color resources into the color
                // ints that setTextColor takes.
                holder.setTextColor(R.id.text_tv, context.getColor(R.color.color_EDD5A3))
                holder.setTextColor(R.id.status_tv, context.getColor(R.color.color_EDD5A3))
                holder.setBackgroundResource(R.id.shape_view, R.drawable.withdraw_extra_first_bg_shape)
                holder.setText(R.id.status_tv, "待完成")
            }
            1-> {
                holder.setImageResource(R.id.status_iv, R.mipmap.icon_status_wait_finish_cur)
                holder.setTextColor(R.id.text_tv, context.getColor(R.color.black))
                holder.setTextColor(R.id.status_tv, context.getColor(R.color.color_FF7F00))
                holder.setBackgroundResource(R.id.shape_view, R.drawable.withdraw_extra_first_bg_shape)
                holder.setText(R.id.status_tv, "待完成")
            }
            2-> {
                holder.setImageResource(R.id.status_iv, R.mipmap.icon_status_finish)
                holder.setTextColor(R.id.text_tv, context.getColor(R.color.color_32D678))
                holder.setTextColor(R.id.status_tv, context.getColor(R.color.color_32D678))
                holder.setBackgroundResource(R.id.shape_view, R.drawable.withdraw_extra_second_bg_shape)
                holder.setText(R.id.status_tv, "已完成")
            }
        }
    }
}
