/*
 * Binds one daily sign-in entry to a row, showing its day number and video_money amount. The row's
 * style comes from two separate checks: whether the entry is today and whether it is signed. A
 * null list passed to the constructor becomes an empty list. Each branch sets every style it owns,
 * so a recycled row does not keep the previous entry's look.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.widget.adapter.BaseAdapterHelper
import com.garrilix.common.widget.adapter.CommonAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class AnswerHomeSignInAdapter(mContext: Context, list: List<AnswerSignInBean.Result.Daily_gold>?) : CommonAdapter<AnswerSignInBean.Result.Daily_gold>(mContext, R.layout.item_answer_home_sign_in, list ?: emptyList()) {

    @SuppressLint("SetTextI18n")
    override fun onUpdate(helper: BaseAdapterHelper, item: AnswerSignInBean.Result.Daily_gold?, position: Int) {


        val cl_main: ConstraintLayout? = helper.getView<ConstraintLayout>(R.id.cl_main)
        val tv_day = helper.getView<TextView>(R.id.tv_day)
        val tv_money = helper.getView<TextView>(R.id.tv_money)
        val iv_sign_success = helper.getView<ImageView>(R.id.iv_sign_success)

        tv_day.text = "第${item?.day}天"
        tv_money.text = "¥${item?.video_money}"

        //是今天
        if (item?.is_today() == true) {
            tv_day.setTextColor(tv_day.context.getColor(R.color.white))
            tv_day.setBackgroundResource(R.mipmap.bg_sign_in_day)
            tv_day.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            tv_money.setBackgroundResource(R.mipmap.bg_item_signed_in)

        }else{
            tv_day.setTextColor(tv_day.context.getColor(R.color.color_896433))
            tv_day.setBackgroundResource(0)
            tv_day.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
        }

        // Only an is_signed() value equal to 0 counts as unsigned; any other value, including
        // null, takes the signed branch. Both branches set the money background, so it replaces
        // the one set in the today block above.
        if (item?.is_signed() == 0) {
            iv_sign_success.gone()
            tv_money.setBackgroundResource(if(item?.is_today() == true) R.mipmap.bg_item_signing else R.mipmap.bg_item_unsigned_in)
            cl_main?.isEnabled = true
        }else {
            iv_sign_success.visible()
            tv_money.setBackgroundResource(R.mipmap.bg_item_signed_in)
            cl_main?.isEnabled = false
        }

    }
}
