/*
 * Binds each settings row: the title, a right-hand hint chosen from the title's text, and a
 * divider that is hidden on the last row. The cache row shows the current cache size in MB. The
 * account-cancellation row shows a warning in red. Every other row has its hint cleared.
 */
package com.common.setting.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.setting.R
import com.garrilix.common.utils.CacheUtils
import unnamed.SettingBean

class ToolSettingAdapter : BaseQuickAdapter<SettingBean.Item, BaseViewHolder>(R.layout.tool_item_setting) {

    override fun convert(holder: BaseViewHolder, item: SettingBean.Item) {

        with(holder){
            setText(R.id.tvUserTitle, item.title)
            // The colour is reset to dark on every bind because holders are reused, so a red
            // colour from the cancellation row would otherwise carry over to other rows.
            setTextColor(R.id.tv_more, Color.parseColor("#2B2B2B"))
            // The branches are checked in order, so a title that contains both keywords takes the
            // cache branch.
            when{
                item.title.contains("缓存") -> {
                    setText(R.id.tv_more, "${CacheUtils.getCacheSize(holder.itemView.context)}MB")
                }
                item.title.contains("注销") -> {
                    setText(R.id.tv_more, "注销后无法恢复")
                    setTextColor(R.id.tv_more, Color.parseColor("#FF0000"))
                }
                else -> {
                    setText(R.id.tv_more, "")
                }
            }
            // With 5 items, the row at position 4 hides its divider. With no bindingAdapter the
            // target is -1, so no row matches and every row shows its divider.
            if (holder.layoutPosition == (bindingAdapter?.itemCount ?: 0) - 1) {
                holder.setVisible(R.id.view_line, false)
            } else {
                holder.setVisible(R.id.view_line, true)
            }
        }

    }

}
