/*
 * Binds each user-menu row: a red dot, the title, an optional icon loaded from a URL, and a
 * divider that is hidden on the last row. Only the row titled exactly as the clear-cache entry
 * also gets the cache size in MB written to tv_more.
 */
package com.common.setting.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.setting.R
import com.garrilix.common.utils.CacheUtils
import unnamed.ImageLoader
import unnamed.SettingBean

class ToolUserAdapter : BaseQuickAdapter<SettingBean.Item, BaseViewHolder>(R.layout.tool_item_user) {

    override fun convert(holder: BaseViewHolder, item: SettingBean.Item) {

        with(holder){
            // The dot is visible when redDot is non-null and not blank. A null or blank value only
            // makes it invisible.
            setVisible(R.id.stv_red_dot, !item.redDot.isNullOrBlank())
            setText(R.id.tvUserTitle, item.title)
            // A blank iconUrl removes the icon from the layout. The load call below still runs
            // with that URL.
            setGone(R.id.ivUserSetting, item.iconUrl.isBlank())
            ImageLoader.load(context, item.iconUrl, getView<ImageView>(R.id.ivUserSetting))
            if (item.title == "清除缓存") {
                setText(R.id.tv_more, "${CacheUtils.getCacheSize(holder.itemView.context)}MB")
            }
            // With 3 items, only position 2 hides its divider. A null bindingAdapter gives -1,
            // which no position matches.
            if (holder.layoutPosition == (bindingAdapter?.itemCount ?: 0) - 1) {
                holder.setVisible(R.id.view_line, false)
            } else {
                holder.setVisible(R.id.view_line, true)
            }
        }

    }

}
