/*
 * Binds each day of a seven-day newcomer sign-in reward into a grid cell and gives it one of three
 * looks. When the adapter is attached to a RecyclerView that uses a GridLayoutManager, the seventh
 * cell is made two columns wide. convert then picks a style for each cell: claimable today (red),
 * already claimed, or not yet reached (green). It chooses from the item's is_today flag, its
 * is_signed value and its status text.
 */
package com.garrilix.jxjb.ui.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemNewerSignInBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils

/**
 * 新人签到日历适配器
 */
class NewerSignInAdapter() :
    BaseQuickAdapter<NewerSevenSignInBean.DailyGold, BaseDataBindingHolder<ItemNewerSignInBinding>>(
        R.layout.item_newer_sign_in
    ) {

    /**
     * The span lookup is only installed if the layout manager is already set when the adapter
     * attaches. Otherwise every cell keeps a span of one.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // 第7项占两列
                override fun getSpanSize(position: Int): Int {
                    // Positions are zero-based, so 6 is the seventh item.
                    return if (position == 6) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemNewerSignInBinding>, item: NewerSevenSignInBean.DailyGold) {
        val binding = holder.dataBinding ?: return
        val isToday = item.is_today == true
        val isSigned = item.is_signed
        // The claimable look needs is_today to be true and is_signed to be exactly 0. A null or
        // non-zero is_signed falls through to the status check. For example, with is_today true
        // and is_signed 1, the item is claimable only if its status is "已领取" (already claimed).
        if(isToday && isSigned != null && isSigned== 0) {
            binding.layBg.setBackgroundResource(R.drawable.bg_signin_red)
            binding.tvDay.text = "可领取"
            val moneyText = SpannableString("${item.money}元").apply {
                // The span covers only the final "元" character. For "0.3元" it runs from index 3 to
                // 4 and sets that character to 16 dp, since the second argument is true.
                setSpan(AbsoluteSizeSpan(16, true), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvMoney.apply {
                // Padding is reset here because recycled views may still carry the 4 dp top
                // padding from the green day-7 branch.
                setPadding(0, 0, 0, 0)
                setTextColor(context.getColor(R.color.color_F0322B))
                text = moneyText
            }
            binding.clMoney.visible()
            binding.stvWithdrawAble.visibility = if (item.day == 7) View.VISIBLE else View.GONE
            binding.gpSignIned.gone()
        } else if(TextUtils.equals(item.status, "已领取")) {
            binding.layBg.setBackgroundResource(R.drawable.bg_item_signined)
            binding.clMoney.gone()
            binding.stvWithdrawAble.gone()
            binding.gpSignIned.visible()
        }else {
            binding.layBg.setBackgroundResource(R.drawable.bg_signin_green)
            binding.tvDay.text = "第${item.day}天"
            val moneyText = SpannableString("${item.money}元").apply {
                setSpan(AbsoluteSizeSpan(16, true), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvMoney.apply {
                // Only the day-7 cell, which is two columns wide, gets 4 dp of top padding.
                setPadding(0, if (item.day == 7) DensityUtils.dpToPxInt(4) else 0, 0, 0)
                setTextColor(context.getColor(R.color.color_1DAF4A))
                text = moneyText
            }
            binding.clMoney.visible()
            binding.stvWithdrawAble.visibility = if (item.day == 7) View.VISIBLE else View.GONE
            binding.gpSignIned.gone()
        }
        // Binding is applied now rather than on the next frame, so a recycled cell does not
        // briefly show the previous item.
        binding.executePendingBindings() // 确保立即更新
    }
}
