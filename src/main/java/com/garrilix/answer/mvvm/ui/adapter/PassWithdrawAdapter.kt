/*
 * Lays out withdrawal tiers in a grid where each item's place is how many items share its row,
 * then styles each cell by tx_status. Status 1 is already withdrawn, 2 can be withdrawn now and
 * shows the button, and anything else is locked and shows its condition text. Among locked items,
 * the first one flagged by is_next_tx() is highlighted only if no item before it has tx_status 2.
 * The RecyclerView must already have a GridLayoutManager when the adapter is attached.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemPassWithdrawBinding
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils

class PassWithdrawAdapter : BaseQuickAdapter<WithdrawInfoBean.WithdrawList, BaseDataBindingHolder<ItemPassWithdrawBinding>>(R.layout.item_pass_withdraw) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as GridLayoutManager).let {
            // The cast throws if any other layout manager is set. Span is spanCount / place: with
            // spanCount 6, place 2 gives span 3 (two per row) and place 1 gives 6. A null place
            // counts as 1, which makes a full-width row.
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return it.spanCount / ((getItem(position).place) ?: 1)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemPassWithdrawBinding>,
        item: WithdrawInfoBean.WithdrawList
    ) {
        holder.dataBinding?.apply {
            this.item = item
            (ivPassBg.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                params.marginEnd =
                    if (holder.layoutPosition + 1 < itemCount && item.place == getItem(holder.layoutPosition + 1).place) {
                        // An 11dp end margin goes only to an item that is followed by one with the
                        // same place and is not last in its row. With place 3, positions 0 and 1
                        // get it and position 2 gets 0. The modulo uses the absolute position, so
                        // rows split correctly only when each run of equal place starts at a
                        // multiple of place.
                        if ((holder.layoutPosition + 1) % (item.place ?: 1) != 0) {
                            DensityUtils.dpToPxInt(11)
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                // Reassigning the params makes the view lay out again with the new margin.
                ivPassBg.layoutParams = params
            }
            vDivider.isVisible = holder.layoutPosition != itemCount - 1
            if (item.tx_status == 1) {
                ivPassBg.setBackgroundResource(
                    when (item.place) {
                        1 -> R.drawable.pic_big_withdrawed
                        2 -> R.drawable.pic_middle_withdrawed
                        else -> R.drawable.bg_pass_withdrawed
                    }
                )
                ivWithdrawed.isVisible = true
                tvMoney.gone()
                tvHighest.gone()
                sclImmediatelyWithdraw.isVisible = false
                tvWithdrawCondition.isVisible=false
            } else if (item.tx_status == 2) {
                ivPassBg.setBackgroundResource(
                    when (item.place) {
                        1 -> R.drawable.pic_big_withdrawable
                        2 -> R.drawable.pic_middle_withdrawable
                        else -> R.drawable.bg_pass_withdrawable
                    }
                )

                // Only the final character is sized to 15dp; for a value of 5 the span covers
                // index 1 to 2. A null max_money prints as null.
                val spannableString = SpannableString("${item.max_money}元")
                val lastIndex = spannableString.length
                spannableString.setSpan(
                    AbsoluteSizeSpan(15, true),
                    lastIndex - 1,
                    lastIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvMoney.visible()
                // Hidden only when max_money converts to 1000, and a null amount keeps it visible.
                tvHighest.isVisible = item.max_money?.toInt() != 1000
                tvMoney.text = spannableString
                sclImmediatelyWithdraw.visible()
                ivWithdrawed.gone()
                tvWithdrawCondition.gone()
            } else {
                val nextTx = data.filter { it.is_next_tx() == 1 }//获取第一个可提现的item

                // True when some item before the first next-flagged one is withdrawable now. For
                // example, with tx_status values [2, 0, 0] and the next flag on index 1, it is
                // true. indexOf finds the first element equal to that item, and both scans walk
                // the whole list on every bind.
                var before = nextTx.isNotEmpty() && data.subList(
                    0, data.indexOf(nextTx[0])
                ).filter { it.tx_status == 2 }.isNotEmpty()//判断前面是否有可立即提现项

                // A highlight appears only when nothing earlier can be withdrawn, and never on an
                // item without the next flag.
                var isCanWithdraw = false
                if (!before) {
                    isCanWithdraw = item.is_next_tx() == 1//当前项是否可提现
                }

                tvWithdrawCondition.setTextColor(
                    if (isCanWithdraw) Color.WHITE else context.getColor(
                        R.color.color_B96F31
                    )
                )
                ivPassBg.setBackgroundResource(
                    when (item.place) {
                        1 -> if (isCanWithdraw) R.drawable.pic_big_withdrawable else R.drawable.pic_big_no_withdraw
                        2 -> if (isCanWithdraw) R.drawable.pic_middle_withdrawable else R.drawable.pic_middle_no_withdraw
                        else -> if (isCanWithdraw) R.drawable.bg_pass_withdrawable else R.drawable.bg_pass_unwithdrawable
                    }
                )

                val spannableString = SpannableString("${item.max_money}元")
                val lastIndex = spannableString.length
                spannableString.setSpan(
                    AbsoluteSizeSpan(15, true),
                    lastIndex - 1,
                    lastIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvMoney.visible()
                tvHighest.isVisible = item.max_money?.toInt() != 1000
                tvMoney.text = spannableString
                // A null surplus_title is rendered as the text null by the template.
                tvWithdrawCondition.text = Html.fromHtml("${item.surplus_title}", Html.FROM_HTML_MODE_LEGACY)
                tvWithdrawCondition.visible()
                ivWithdrawed.gone()
                // The withdraw button stays hidden in this state, even for the highlighted item.
                sclImmediatelyWithdraw.isVisible = false
            }
        }
        holder.dataBinding?.executePendingBindings()
    }
}
