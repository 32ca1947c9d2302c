package com.garrilix.walk.home.view.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeImageAdTask
import com.garrilix.common.bean.walk.HomeMeCompany
import com.garrilix.common.bean.walk.HomeMeFeatures
import me.drakeet.multitype.ItemViewBinder

/*
 * The old me page's (HomeMeView) smaller rows. Rows whose item carries no data of its own take no
 * room.
 */

private fun noRoomRow(parent: ViewGroup): RowHolder {
    // A full-width view of height 0 keeps the item's place in the list but shows nothing.
    val view = View(parent.context)
    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
    return RowHolder(view)
}

/** A feature entry (用户协议, 关于我们...): its text. */
class FeatureBinder : ItemViewBinder<HomeMeFeatures.DataBean.ListBean, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RowHolder {
        val text = TextView(parent.context)
        // 14 dp converted to pixels and truncated, e.g. density 2.75 gives 38 px.
        val padding = (14 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.setTextColor(Color.parseColor("#333333"))
        // Full width and as tall as its text.
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(text)
    }

    override fun onBindViewHolder(holder: RowHolder, item: HomeMeFeatures.DataBean.ListBean) {
        (holder.itemView as TextView).text = item.text
    }
}

/**
 * Binds nothing, so the row stays at zero height whatever the item holds.
 */
class HomeCompanyBinder : ItemViewBinder<HomeMeCompany, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = noRoomRow(parent)
    override fun onBindViewHolder(holder: RowHolder, item: HomeMeCompany) {}
}

/**
 * Binds nothing, so the row stays at zero height whatever the item holds.
 */
class ImageAdBinder : ItemViewBinder<HomeImageAdTask, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = noRoomRow(parent)
    override fun onBindViewHolder(holder: RowHolder, item: HomeImageAdTask) {}
}
