/*
 * Binds task rows through data binding. The row's item variable is set first, then the gold line
 * and the status button are styled by hand from the same item before the bindings are flushed.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemGameTaskBinding
import com.garrilix.common.bean.qcjb.GameTaskBean

class GameTaskAdapter : BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseDataBindingHolder<ItemGameTaskBinding>>(R.layout.item_game_task) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemGameTaskBinding>,
        item: GameTaskBean.Result.TaskItemBean
    ) {
        holder.dataBinding?.apply {
            this.item = item
            // The gold value is spliced into the markup, so only the amount is drawn in red.
            tvGold.text = Html.fromHtml("最高领取<font color='#F23229'>${item.gold}</font>元")
            tvStatus.text = item.status_name
            // Status 0 and 1 keep the button enabled with blue or green styling, and 2 disables it
            // in gray. Any other value leaves the enabled state, stroke and background as the
            // recycled view last had them.
            when (item.status) {
                0 -> {
                    tvStatus.isEnabled = true
                    tvStatus.shapeDrawableBuilder.setStrokeColor(tvStatus.context.getColor(R.color.color_1371C2))
                    tvStatus.setBackgroundResource(R.drawable.btn_blue_small)
                }

                1 -> {
                    tvStatus.isEnabled = true
                    tvStatus.shapeDrawableBuilder.setStrokeColor(tvStatus.context.getColor(R.color.color_2F9B2A))
                    tvStatus.setBackgroundResource(R.drawable.btn_green_small)
                }

                2 -> {
                    tvStatus.isEnabled = false
                    tvStatus.shapeDrawableBuilder.setStrokeColor(tvStatus.context.getColor(R.color.color_A2A2A2))
                    tvStatus.setBackgroundResource(R.drawable.btn_gray_small)
                }
            }

        }
        // Applies pending binding expressions now rather than on the next frame, so the row is
        // complete when it is laid out.
        holder.dataBinding?.executePendingBindings()
    }
}
