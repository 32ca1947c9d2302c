/*
 * Binds a daily sign-in entry to a row by choosing one of three styling paths and returning once
 * that path has set the views it styles. A selected and signed entry is handled first, with a
 * today variant and a red variant for other days. Otherwise a today entry is styled by its
 * selected flag and sign state. Otherwise an entry for another day is styled by its sign state,
 * its status text and how its day compares with today.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class SignInQYAdapter : BaseQuickAdapter<AnswerSignInBean.Result.Daily_gold, BaseViewHolder>(R.layout.item_answer_qy_sign_in) {

    override fun convert(holder: BaseViewHolder, item: AnswerSignInBean.Result.Daily_gold) {

        val tv_day = holder.getView<TextView>(R.id.tv_day)
        val tv_money = holder.getView<TextView>(R.id.tv_money)
        val iv_sign_success = holder.getView<ImageView>(R.id.iv_sign_success)
        val iv_red_pocket = holder.getView<ImageView>(R.id.iv_red_pocket)

        tv_day.text = if (item.is_today() == true)
            "今天"
        else
            "第${item.day}天"
        tv_money.text = item.money_title.toString()
        // The row is enabled only when is_signed() converts to 1; null or any other value disables
        // it, whatever styling path runs below.
        holder.itemView.isEnabled = item.is_signed()?.toInt() == 1
        // A selected entry that is not signed skips this block and falls through to the today and
        // other-day paths.
        if (item.select == true) {
            //如果是已领取
            if (item.is_signed()?.toInt() == 1) {
                //是今天
                if (item.is_today() == true) {
                    tv_day.setTextColor(tv_day.context.getColor(R.color.white))
                    tv_day.setBackgroundResource(R.mipmap.bg_sign_in_day)
                    tv_day.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                    tv_money.setBackgroundResource(R.mipmap.bg_item_signing)
                    iv_red_pocket.setImageResource(R.mipmap.home_energy)
                    iv_sign_success.gone()
                } else {
                    // A selected, signed entry that is not today uses the red day background and
                    // img_energy_red in place of the today images.
                    tv_day.setTextColor(tv_day.context.getColor(R.color.white))
                    tv_day.setBackgroundResource(R.mipmap.bg_sign_in_day_red)
                    tv_day.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                    tv_money.setBackgroundResource(R.mipmap.bg_item_signing_bu)
                    iv_red_pocket.setImageResource(R.mipmap.img_energy_red)
                    iv_sign_success.gone()
                }
                return
            }
        }
        //是今天
        if (item.is_today() == true) {
            //选择的时间
            if (item.select == true) {
                // Reaching here with select true means the entry is unsigned, because a selected
                // signed entry has already returned above.
                tv_day.setTextColor(tv_day.context.getColor(R.color.white))
                tv_day.setBackgroundResource(R.mipmap.bg_sign_in_day)
                tv_day.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            } else {
                tv_day.setTextColor(tv_day.context.getColor(R.color.color_896433))
                tv_day.setBackgroundResource(0)
                tv_day.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            }

            if (item.is_signed()?.toInt() == 1) {
                tv_money.setBackgroundResource(R.mipmap.bg_item_signing_none)
                iv_red_pocket.setImageResource(R.mipmap.home_energy)
                iv_sign_success.gone()
            } else {
                iv_sign_success.visible()
                tv_money.setBackgroundResource(R.mipmap.bg_item_unsigned_in)
                iv_red_pocket.setImageResource(R.mipmap.img_energy_gray)
                // For an unsigned today entry, exactly 未领取 shows pic_sign_yiguoqi; any other
                // status, including null, shows pic_sign_yilingqu.
                if (TextUtils.equals("未领取", item.status)) {
                    iv_sign_success.setImageResource(R.mipmap.pic_sign_yiguoqi)
                } else {
                    iv_sign_success.setImageResource(R.mipmap.pic_sign_yilingqu)
                }
            }
            return
        }
        //不是今天
        tv_day.setTextColor(tv_day.context.getColor(R.color.color_896433))
        tv_day.setBackgroundResource(0)
        tv_day.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
        if (item.is_signed()?.toInt() == 1) {
            tv_money.setBackgroundResource(R.mipmap.bg_item_signing_bu_none)
            iv_red_pocket.setImageResource(R.mipmap.img_energy_red)
            iv_sign_success.gone()

        } else {
            tv_money.setBackgroundResource(R.mipmap.bg_item_unsigned_in)
            if (TextUtils.equals("未领取", item.status)) {
                // An unclaimed entry counts as past only when its day is less than today, with a
                // null day or today read as 0. For example, day 3 with today 5 shows the gray icon
                // and the pic_sign_yiguoqi marker. Day 6 with today 5 hides the marker and shows
                // home_energy. Both null gives 0 < 0, which hides the marker.
                if ((item.day?.toInt() ?: 0) < (item.today?.toInt() ?: 0)) {
                    iv_sign_success.visible()
                    iv_red_pocket.setImageResource(R.mipmap.img_energy_gray)
                    iv_sign_success.setImageResource(R.mipmap.pic_sign_yiguoqi)
                } else {
                    iv_red_pocket.setImageResource(R.mipmap.home_energy)
                    iv_sign_success.gone()
                }
            } else {
                // An unsigned entry for another day whose status is not 未领取 shows the gray icon
                // with the pic_sign_yilingqu marker.
                iv_sign_success.visible()
                iv_red_pocket.setImageResource(R.mipmap.img_energy_gray)
                iv_sign_success.setImageResource(R.mipmap.pic_sign_yilingqu)
            }
        }
    }
}
