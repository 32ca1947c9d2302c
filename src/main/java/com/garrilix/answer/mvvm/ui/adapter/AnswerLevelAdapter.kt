/*
 * Binds each level entry to a cell. The hint view is shown and given an animation only when
 * withdraraMsg has text, and the level badge takes its text color, label and background from
 * gkStatus. Every branch sets all three, so nothing from an earlier item survives when a recycled
 * cell is rebound.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.graphics.Color
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.IdiomCGInfoBean

class AnswerLevelAdapter :
    BaseQuickAdapter<IdiomCGInfoBean.IdiomLevel, BaseViewHolder>(R.layout.item_answer_idiom_level) {
    override fun convert(holder: BaseViewHolder, item: IdiomCGInfoBean.IdiomLevel) {
        val passNumTv = holder.getView<TextView>(R.id.passNumTv)
        val txDesTv = holder.getView<TextView>(R.id.txDesTv)
        // Null and empty messages both hide the hint, and clearAnimation drops any animation a
        // recycled view kept from an earlier item.
        if (item.withdraMsg.isNullOrEmpty()){
            txDesTv.isVisible = false
            txDesTv.clearAnimation()
        }else{
            txDesTv.isVisible=true
            // A new Animation is loaded on every bind and attached with setAnimation instead of
            // startAnimation.
            val animation = AnimationUtils.loadAnimation(txDesTv.context, R.anim.dialog_anwer_level_anim)
            txDesTv.animation = animation
        }
        when (item.gkStatus) {
            0 -> {//正常状态
                passNumTv.setTextColor(Color.parseColor("#6E3C28"))
                passNumTv.text = "${item.gkNum}\n关"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }

            1 -> {//已完成状态
                // Same RGB as the normal state but with alpha 0x80, about half opacity.
                passNumTv.setTextColor(Color.parseColor("#806E3C28"))
                passNumTv.text = "${item.gkNum}\n关"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }

            2 -> {//当前关
                passNumTv.setTextColor(Color.parseColor("#FFFFFF"))
                // The current level shows a fixed label instead of gkNum, and it is the only state
                // with the selected background.
                passNumTv.text = "当前\n关卡"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_selected)
            }

            3 -> {//更多
                passNumTv.setTextColor(Color.parseColor("#6E3C28"))
                passNumTv.text = "……"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }

            else -> {
                // Any unlisted status renders exactly like state 0.
                passNumTv.setTextColor(Color.parseColor("#6E3C28"))
                passNumTv.text = "${item.gkNum}\n关"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
        }
    }


}
