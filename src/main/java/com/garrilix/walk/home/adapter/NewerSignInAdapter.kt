/*
 * Renders each day of the newcomer sign-in row as a data-bound card whose look depends on that
 * day's state. When attached to a grid, the adapter widens one fixed position. convert then picks
 * one of three styles: claimable today, expired or claimed, or upcoming. Each style sets the
 * background, the day label and the visibility of every optional view, so a recycled holder never
 * keeps views that an earlier day made visible.
 */
package com.garrilix.walk.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemNewerSignInBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class NewerSignInAdapter :
    BaseQuickAdapter<SignInDataHomeBean.DailyGold, BaseDataBindingHolder<ItemNewerSignInBinding>>(R.layout.item_newer_sign_in) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Only a GridLayoutManager gets the custom span lookup. The layout manager must be set
        // before the adapter is attached, or this check finds nothing to configure.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 6, the seventh item, takes two spans and every other position takes
                    // one. For example, in a four-column grid, items 1 to 4 fill the first row,
                    // and items 5 and 6 plus this double-width card fill the second.
                    if (position == 6) {
                        return 2
                    }
                    return 1
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemNewerSignInBinding>, item: SignInDataHomeBean.DailyGold) {

        holder.dataBinding?.apply {
            // This check runs first, so a today item with is_signed 0 is shown as claimable
            // whatever its status string says. A today item that is already signed falls through
            // to the status checks below.
            if (item.is_today && item.is_signed == 0) {
                //今日
                llContent.setBackgroundResource(R.drawable.bg_signin_red)
                tvDay.text = "可领取"
                tvDay.setTextColor(Color.WHITE)

                val ssString = SpannableString(item.max_money)
                // The span covers the whole amount and sizes it at 34dp, since true means dip
                // units. The glyphs are therefore drawn at 34dp rather than at the 20sp text size
                // set below.
                val aSpan = AbsoluteSizeSpan(34, true)
                ssString.setSpan(aSpan, 0, ssString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvMoney.text = ssString
                tvMoney.textSize = 20f
                tvMoney.setTextColor(Color.parseColor("#FC4D1E"))
                tvMoney.visible()

                tvSubscript.setTextColor(context.getColor(R.color.color_FC4D1E))
                tvSuperscript.setTextColor(context.getColor(R.color.color_FC4D1E))
                ivOutDate.gone()
                tvSubscript.visible()
                tvSuperscript.visible()
            } else if (TextUtils.equals(item.status, "已失效") || TextUtils.equals(
                    item.status,
                    "已领取"
                )
            ) {
                //已失效或已领取
                llContent.setBackgroundResource(R.drawable.bg_signin_gray)
                tvDay.text = "第${item.day}天"
                tvDay.setTextColor(Color.parseColor("#999999"))
                // Only the overlay image differs between the two gray states: 已失效 gets
                // pic_out_of_date and 已领取 gets pic_signin_took.
                if (TextUtils.equals(item.status, "已失效")) {
                    ivOutDate.setBackgroundResource(R.mipmap.pic_out_of_date)
                } else {
                    ivOutDate.setBackgroundResource(R.mipmap.pic_signin_took)
                }
                ivOutDate.visible()
                tvMoney.gone()
                tvSubscript.gone()
                tvSuperscript.gone()
            } else {
                // Every other day uses the blue style, including a signed today item whose status
                // is neither of the two above. Its superscript is lighter than its subscript.
                llContent.setBackgroundResource(R.drawable.bg_signin_blue)
                tvDay.text = "第${item.day}天"
                tvDay.setTextColor(Color.WHITE)

                val ssString = SpannableString(item.max_money.toString())
                val aSpan = AbsoluteSizeSpan(34, true)
                ssString.setSpan(aSpan, 0, ssString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvMoney.text = ssString
                tvMoney.textSize = 20f
                tvMoney.setTextColor(Color.parseColor("#5AAEF6"))
                tvMoney.visible()

                tvSubscript.setTextColor(context.getColor(R.color.color_5AAEF6))
                tvSuperscript.setTextColor(context.getColor(R.color.color_96CFFF))
                tvSubscript.visible()
                tvSuperscript.visible()

                ivOutDate.gone()
            }
            // Applies the binding changes now instead of on the next frame, so the row is measured
            // with its final content.
            executePendingBindings()
        }
    }
}
