package com.garrilix.walk.home.view.binder

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import me.drakeet.multitype.ItemViewBinder

/*
 * The step home's smaller rows, which NewHomeStepView registers next to the header and the task
 * rows. Rows whose item carries no data of its own take no room.
 */

class RowHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * A full-width view of height 0. The adapter still counts the item, but nothing is drawn.
 */
private fun emptyRow(parent: ViewGroup): RowHolder {
    val view = View(parent.context)
    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
    return RowHolder(view)
}

/**
 * Only sets layout params, so the caller adds the view to its parent. Twelve dp is truncated to
 * pixels, e.g. density 2.75 gives 33 px.
 */
private fun textRow(parent: ViewGroup): TextView {
    val text = TextView(parent.context)
    val padding = (12 * parent.resources.displayMetrics.density).toInt()
    text.setPadding(padding, padding, padding, padding)
    text.setTextColor(Color.parseColor("#333333"))
    text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return text
}

/**
 * Binds nothing, so the row stays at zero height.
 */
class HomeSingleImageBinder : ItemViewBinder<HomeSingleImageTask, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = emptyRow(parent)
    override fun onBindViewHolder(holder: RowHolder, item: HomeSingleImageTask) {}
}

/** The single-task card: one line per task, its title, description and button text. */
class NewHomeSingleTaskBinder : ItemViewBinder<NewHomeSingleTask, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RowHolder {
        val layout = LinearLayout(parent.context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(layout)
    }

    override fun onBindViewHolder(holder: RowHolder, item: NewHomeSingleTask) {
        val layout = holder.itemView as LinearLayout
        // Holders are recycled, so old lines must go before new ones are added. Without this, a
        // reused card would also show the previous item's tasks.
        layout.removeAllViews()
        // A null data or list leaves the card with no lines instead of failing.
        item.data?.list?.forEach { task ->
            val text = textRow(layout)
            // Null fields are skipped and the rest joined by two spaces, e.g. title "签到", desc
            // null and button "领取" give "签到  领取".
            text.text = listOfNotNull(task.title, task.desc, task.btn_text).joinToString("  ")
            layout.addView(text)
        }
    }
}

/**
 * Takes no room and binds nothing.
 */
class NewHomeDoubleTaskBinder(private val activity: FragmentActivity) : ItemViewBinder<NewHomeDoubleTask, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = emptyRow(parent)
    override fun onBindViewHolder(holder: RowHolder, item: NewHomeDoubleTask) {}
}

/**
 * Takes no room and binds nothing.
 */
class HomeLotteryBinder : ItemViewBinder<HomeLotteryTask, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = emptyRow(parent)
    override fun onBindViewHolder(holder: RowHolder, item: HomeLotteryTask) {}
}

/** The tools row; a tap opens the task page. */
class HomeToolImageBinder(private val onClick: () -> Unit) : ItemViewBinder<HomeToolImageTask, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = emptyRow(parent)
    override fun onBindViewHolder(holder: RowHolder, item: HomeToolImageTask) {
        // Set on every bind, so a recycled view always carries the current callback.
        holder.itemView.setOnClickListener { onClick() }
    }
}

/** A thin grey line between the list's groups. */
class HomeMeDividerBinder : ItemViewBinder<HomeMeDivider, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RowHolder {
        val view = View(parent.context)
        view.setBackgroundColor(Color.parseColor("#EEEEEE"))
        // The line is 8 dp tall, truncated to pixels, e.g. density 3 gives 24 px.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            (8 * parent.resources.displayMetrics.density).toInt())
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, item: HomeMeDivider) {}
}

/**
 * Takes no room and binds nothing.
 */
class HomeTaskCategoryBinder : ItemViewBinder<HomeTaskCategoryTitle, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = emptyRow(parent)
    override fun onBindViewHolder(holder: RowHolder, item: HomeTaskCategoryTitle) {}
}

/** The video task: the seconds until the next video. */
class VideoTaskBinder : ItemViewBinder<VideoTaskInfo, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RowHolder {
        val text = textRow(parent)
        // The text is centred within the full-width row.
        text.gravity = Gravity.CENTER
        return RowHolder(text)
    }

    override fun onBindViewHolder(holder: RowHolder, item: VideoTaskInfo) {
        // A missing data or remaining time counts as 0. Only a positive value shows the seconds,
        // e.g. 30 gives "看视频领金币 30s".
        val remain = item.data?.remain_time ?: 0
        (holder.itemView as TextView).text = if (remain > 0) "看视频领金币 ${remain}s" else "看视频领金币"
    }
}
