/*
 * Binds one Renwu task per row of a BaseQuickAdapter list, showing its name, progress, icon and an
 * action button. The button's background, label and enabled state all follow the string status
 * field.
 */
package com.garrilix.jxjb.redenveloprain.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.Renwu
import com.garrilix.walk.R
import unnamed.ImageLoader

class RedTaskItemAdapter : BaseQuickAdapter<Renwu,BaseViewHolder>(R.layout.item_red_task){
    override fun convert(holder: BaseViewHolder, item: Renwu) {
        val leftIcon : ImageView = holder.getView(R.id.left_icon)
        val line : View = holder.getView(R.id.line)
        val anima : LottieAnimationView = holder.getView(R.id.item_guide_anim)
        val actionTv : TextView = holder.getView(R.id.item_action_tv)
        holder.setText(R.id.item_content_tv,item.renWuName)
        // Shows finished over required counts, for example "(2/5)" when finishNums is 2 and
        // renWuNum is 5.
        holder.setText(R.id.item_progress_tv,"("+item.finishNums+"/"+item.renWuNum+")")
        // Status "0" gets orange, "1" gets green, and any other value, including null, falls
        // through to gray. The label on the next line uses the same three-way split.
        holder.setBackgroundResource(R.id.item_action_tv,if(item.status=="0")R.mipmap.item_red_task_orange else if(item.status == "1") R.mipmap.item_red_task_green else R.mipmap.item_red_task_gray)
        holder.setText(R.id.item_action_tv,if(item.status=="0")"去玩玩" else if(item.status == "1") "领取奖励" else "明日再来")
        // Only statuses "0" and "1" leave the button clickable, so the gray "明日再来" state cannot be
        // tapped.
        actionTv.isEnabled = item.status == "0" || item.status == "1"
        ImageLoader.load(context,item.img_url!!,leftIcon)
        // The divider is hidden only on the last row. With three items, positions 0 and 1 show it
        // and position 2 hides it.
        line.isVisible = holder.adapterPosition != data.size-1
        // The guide animation shows only when showGuide is exactly true. Null counts as false.
        anima.isVisible = item.showGuide == true
    }

}
