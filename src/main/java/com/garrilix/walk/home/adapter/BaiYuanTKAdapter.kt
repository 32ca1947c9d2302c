/*
 * Feeds a RecyclerView a seemingly endless scroll of avatar-and-text rows. setRollList swaps in
 * the backing list and forces a full rebind. Every bound position is folded back onto that list,
 * so a short list repeats in a loop, and each holder looks up its image and text views once when
 * it is created.
 */
package com.garrilix.walk.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.walk.R

import unnamed.ImageLoader

class BaiYuanTKAdapter : RecyclerView.Adapter<BaiYuanTKAdapter.ViewHolder>() {

    private var rollList: List<BaiYuanListBean.RollData> = listOf()

    fun setRollList(data: List<BaiYuanListBean.RollData> ) {
        rollList = data
        notifyDataSetChanged()
    }

    // Endless list: positions wrap around rollList in onBindViewHolder
    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (rollList.isEmpty()) {
            return
        }
        // The modulo wraps the huge position onto the real list: with three entries, position 7
        // shows entry 1 (7 % 3).
        val reportMsg = rollList[position % rollList.size]
        // A null touxiang is handed to the loader as an empty string.
        ImageLoader.load(AppConstants.appContext, reportMsg.touxiang ?: "", holder.icon)
        holder.text.text = reportMsg.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bai_yuan_list, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView
        val text: TextView

        init {
            icon = view.findViewById(R.id.huo_dong_iv)
            text = view.findViewById(R.id.huo_dong_tv)
        }
    }
}
