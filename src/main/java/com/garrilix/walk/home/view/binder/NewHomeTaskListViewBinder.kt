/*
 * Shows one HomeTask as a vertical nested list inside an outer list item. Each ViewHolder builds
 * its own MultiTypeAdapter, which renders every HomeTask.DataBean.ListBean through a
 * HomeTaskItemViewBinder made with this binder's itemMode, a fixed 0 and the shared
 * HomeStepCallback. On each bind, the nested adapter's items are swapped for the task's list. If
 * the outer parent is a ZOrderRecyclerView, it is told which position was bound.
 */
package com.garrilix.walk.home.view.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.widget.ZOrderRecyclerView
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import unnamed.HomeStepCallback

class NewHomeTaskListViewBinder(private val itemMode: Int, private val mFlowTopListener: HomeStepCallback): ItemViewBinder<HomeTask, NewHomeTaskListViewBinder.ViewHolder>(){

    /**
     * An inner class so the nested binder can reach the outer mFlowTopListener; the itemMode
     * parameter shadows the outer field with the same value.
     */
    inner class ViewHolder(view: View,itemMode: Int): RecyclerView.ViewHolder(view){
        val adapter = MultiTypeAdapter()
        private val recyclerView: RecyclerView = view.findViewById(R.id.taskListRv)
        private val layoutManager: XLinearLayoutManager

        init {
            layoutManager = XLinearLayoutManager(view.context)
            layoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = layoutManager
            adapter.register(
                HomeTask.DataBean.ListBean::class.java,
                HomeTaskItemViewBinder(
                    itemMode,
                    0,
                    mFlowTopListener
                )
            )
            recyclerView.adapter = adapter
        }

    }

    /** 对应创建itemView */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.new_home_task_list_layout, parent, false)
        return ViewHolder(view, itemMode)
    }

    /**
     * 绑定数据
     * @param holder 上面的返回的View
     * @param item bean
     * */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, item: HomeTask) {
        // Posting defers reading the parent until the view has been attached to the outer list. If
        // the parent is any other type, nothing is selected.
        holder.itemView.post {
            val zOrderRecyclerView = holder.itemView.parent
            if(zOrderRecyclerView is ZOrderRecyclerView){
                zOrderRecyclerView.setSelectItem(holder.absoluteAdapterPosition)
            }
        }
        // The whole list is replaced, so a full refresh is used rather than range notifications.
        holder.adapter.items = item.data.list
        holder.adapter.notifyDataSetChanged()
    }
}
