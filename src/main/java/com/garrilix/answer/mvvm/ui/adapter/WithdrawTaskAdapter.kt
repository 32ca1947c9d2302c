/*
 * Binds each withdraw rule to a data-binding row. The item is handed to the layout binding, and a
 * progress bar shows the user's level against the rule's level. The action button's text,
 * background, stroke and enabled state follow withdraw_status, and pending bindings are flushed at
 * the end.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemWithdrawTaskBinding
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import kotlin.math.min

class WithdrawTaskAdapter : BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseDataBindingHolder<ItemWithdrawTaskBinding>>(R.layout.item_withdraw_task) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemWithdrawTaskBinding>,
        item: AnswerWithdrawBean.Result.Rule_list) {

        //绑定数据
        holder.dataBinding?.let {
            it.setItem(item)
            //进度条
            it.progressBar.apply {
                max = item.level ?: 0
                // Progress is clamped to max, and a null level reads as 0. For example, level 10
                // with user_level 12 gives max 10 and progress 10, while a null level gives a bar
                // with max 0.
                progress = min(item.user_level ?: 0, item.level ?: 0)
            }
            when (item.withdraw_status) {
                1 -> {//去闯关
                    it.tvCash.visible()
                    it.btn.text = "去闯关"
                    it.btn.setBackgroundResource(R.mipmap.btn_withdraw_blue)
                    it.btn.setStrokeColor(it.btn.context.getColor(R.color.color_1371C2))
                    it.btn.isEnabled = true

                }
                2 -> {//立即提现
                    it.tvCash.visible()
                    it.btn.text = "立即提现"
                    it.btn.setBackgroundResource(R.mipmap.btn_withdraw_orange)
                    it.btn.setStrokeColor(it.btn.context.getColor(R.color.color_CD660A))
                    it.btn.isEnabled = true
                }
                3 -> {//已提现
                    it.tvCash.gone()
                    it.btn.text = "已提现"
                    it.btn.setBackgroundResource(R.mipmap.btn_withdraw_gray)
                    it.btn.setStrokeColor(it.btn.context.getColor(R.color.color_A2A2A2))
                    it.btn.isEnabled = false
                }
                5 -> {//正在转账
                    it.tvCash.gone()
                    it.btn.text = "正在转账"
                    it.btn.setBackgroundResource(R.mipmap.btn_withdraw_gray)
                    it.btn.setStrokeColor(it.btn.context.getColor(R.color.color_A2A2A2))
                    it.btn.isEnabled = false
                }
                else -> {//不显示
                    // Any other status, such as 4 or null, hides the cash view and enables the
                    // button. It leaves the button's text and background as the recycled row last
                    // had them.
                    it.tvCash.gone()
                    it.btn.isEnabled = true
                }
            }
        }

        // Applies the setItem change right away instead of waiting for the next frame, so the
        // bound views are current before the row is laid out.
        holder.dataBinding?.executePendingBindings()
    }
}
