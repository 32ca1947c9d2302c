/*
 * Binds the same NewList entries as NewUserAdapter, but through a different layout: a title, a
 * subtitle taken from content, and an icon that ImageLoader loads using the adapter's context.
 */
package com.garrilix.walk.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.walk.R

import unnamed.ImageLoader

class NewUserMoreAdapter:BaseQuickAdapter<NewUserModel.Result.MyList.Data.NewList, BaseViewHolder>(R.layout.item_new_user_more) {
    override fun convert(holder: BaseViewHolder, item: NewUserModel.Result.MyList.Data.NewList) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubTitle, item.content)
        ImageLoader.load(context,item.icon, holder.getView<ImageView>(R.id.ivUserMore))
    }

}
