/*
 * Binds each NewList entry to a titled row, hiding the divider on the entry flagged isEnd and
 * controlling a red dot.
 */
package com.garrilix.walk.home.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.walk.R

class NewUserAdapter:BaseQuickAdapter<NewUserModel.Result.MyList.Data.NewList, BaseViewHolder>(R.layout.item_new_user) {
    override fun convert(holder: BaseViewHolder, item: NewUserModel.Result.MyList.Data.NewList) {
        holder.setText(R.id.tvUserTitle, item.text)

        holder.setGone(R.id.vLine, item.isEnd)
        // Only the row whose text is "版本更新" can show the red dot, and only when its notice is
        // non-null; every other row hides the dot.
        if(TextUtils.equals(item.text, "版本更新")){
            holder.setVisible(R.id.stv_red_dot, item.notice != null)
        }else{
            holder.setGone(R.id.stv_red_dot,true)
        }
    }

}
