/*
 * Shows one row per withdraw-extra progress step, mapping the bean's numeric status to an icon,
 * text colours, a background shape and a status label. Status 0 and status 1 both read 待完成 on the
 * first background shape. Status 1 differs by its current-step icon, black text and orange label,
 * while status 2 reads 已完成 in green on the second shape.
 */
package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.walk.R

class WithdrawExtraItemAdapter :
    BaseQuickAdapter<WithdrawExtraProgressBean, BaseViewHolder>(R.layout.item_withdraw_extra) {

    override fun convert(holder: BaseViewHolder, item: WithdrawExtraProgressBean) {
        holder.setText(R.id.text_tv, item.text)
        // Values other than 0, 1 and 2 match no branch. In that case only text_tv's text is
        // updated, and the icon, colours, background and label stay as the holder last had them.
        when (item.status) {
            0 -> {
                holder.setImageResource(R.id.status_iv, R.mipmap.icon_status_wait_finish)
                holder.setTextColor(R.id.text_tv, context.getColor(R.color.color_EDD5A3))
                holder.setTextColor(R.id.status_tv, context.getColor(R.color.color_EDD5A3))

                holder.setBackgroundResource(R.id.shape_view, R.drawable.withdraw_extra_first_bg_shape)
                holder.setText(R.id.status_tv, "待完成")
            }
            1 -> {
                holder.setImageResource(R.id.status_iv, R.mipmap.icon_status_wait_finish_cur)
                holder.setTextColor(R.id.text_tv, context.getColor(R.color.black))
                holder.setTextColor(R.id.status_tv, context.getColor(R.color.color_FF7F00))

                holder.setBackgroundResource(R.id.shape_view, R.drawable.withdraw_extra_first_bg_shape)
                holder.setText(R.id.status_tv, "待完成")
            }
            2 -> {
                holder.setImageResource(R.id.status_iv, R.mipmap.icon_status_finish)
                holder.setTextColor(R.id.text_tv, context.getColor(R.color.color_32D678))
                holder.setTextColor(R.id.status_tv, context.getColor(R.color.color_32D678))

                holder.setBackgroundResource(R.id.shape_view, R.drawable.withdraw_extra_second_bg_shape)
                holder.setText(R.id.status_tv, "已完成")
            }
        }
    }
}
