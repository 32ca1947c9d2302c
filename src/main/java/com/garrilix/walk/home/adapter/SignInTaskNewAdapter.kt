/*
 * Shows daily sign-in reward cells in a grid, picking one of three looks per cell by comparing the
 * cell's day with today. The multi-item base adapter chooses between two registered layouts from
 * each item's type. When the adapter is attached to a GridLayoutManager, it makes position 6 span
 * two columns. Because holders are recycled, every branch of convert resets backgrounds, colours
 * and badge visibility.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

import me.hgj.jetpackmvvm.ext.view.gone

class SignInTaskNewAdapter : BaseMultiItemQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>(null) {

    /**
     * Both layouts must contain itemLay, signDayTv, signStatusTv, signStatusIv and goldTipsTv,
     * since convert looks up the same ids for either type.
     */
    init {
        addItemType(0, R.layout.item_sign_in_task_new_0)
        addItemType(1, R.layout.item_sign_in_task_new_1)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The span rule is set only if a GridLayoutManager is already assigned when the adapter
        // attaches.
        if (recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            // The seventh item spans two columns
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 6) 2 else 1
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        val itemLay = holder.getView<View>(R.id.itemLay)
        val dayTv = holder.getView<TextView>(R.id.signDayTv)
        val statusTv = holder.getView<TextView>(R.id.signStatusTv)
        val statusIv = holder.getView<ImageView>(R.id.signStatusIv)
        val goldTipsTv = holder.getView<ShapeTextView>(R.id.goldTipsTv)
        // With day 5 the label reads 第5天.
        dayTv.text = "第${item.day}天"
        // Past day, e.g. today 3 and day 2: badge hidden and grey styling; is_signed 0 shows "已过期"
        // with a cross, and any other value shows "已领取" with a tick.
        if (item.day < item.today) {
            goldTipsTv.gone()
            itemLay.setBackgroundResource(R.drawable.shape_bg_sign_task_item_none)
            dayTv.setBackgroundResource(R.drawable.shape_bg_sign_task_item_text_none)

            dayTv.setTextColor(Color.parseColor("#999999"))
            statusTv.setTextColor(Color.parseColor("#818181"))
            statusTv.setBackgroundResource(0)
            if (item.is_signed == 0) {
                statusTv.text = "已过期"
                statusIv.setImageResource(R.mipmap.sign_in_dialog_icon_sign_cha)
            } else {
                statusTv.text = "已领取"
                statusIv.setImageResource(R.mipmap.sign_in_dialog_icon_sign_gou)
            }
        } else if (item.day > item.today) {
            itemLay.setBackgroundResource(R.drawable.shape_bg_sign_task_item_def)
            dayTv.setBackgroundResource(R.drawable.shape_bg_sign_task_item_text_def)

            dayTv.setTextColor(Color.parseColor("#99FFFFFF"))
            statusTv.setTextColor(Color.parseColor("#99F8511E"))
            statusTv.setBackgroundResource(0)
            statusTv.text = "待解锁"
            statusIv.setImageResource(R.mipmap.sign_in_dialog_icon_gold_mask)

            goldTipsTv.visibility = if (item.jiaobiao.isNullOrEmpty()) View.GONE else View.VISIBLE
            goldTipsTv.text = item.jiaobiao
            goldTipsTv.shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#FD776C"))
                intoBackground()
            }
            goldTipsTv.setTextColor(Color.parseColor("#99FFFFFF"))
        } else {
            itemLay.setBackgroundResource(R.drawable.shape_bg_sign_task_item_select)
            dayTv.setBackgroundResource(0)

            dayTv.setTextColor(Color.parseColor("#FFFFFF"))
            statusTv.setTextColor(Color.parseColor("#F8511E"))
            statusTv.setBackgroundResource(R.drawable.bg_shape_white_16)
            statusTv.text = "待提现"
            statusIv.setImageResource(R.mipmap.sign_in_dialog_icon_gold)

            goldTipsTv.visibility = if (item.jiaobiao.isNullOrEmpty()) View.GONE else View.VISIBLE
            goldTipsTv.text = item.jiaobiao
            goldTipsTv.shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#FF2B2B"))
                intoBackground()
            }
            goldTipsTv.setTextColor(Color.parseColor("#FFFFFF"))
        }

    }
}
