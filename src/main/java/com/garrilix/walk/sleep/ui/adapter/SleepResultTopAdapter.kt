/*
 * Binds each Triple to one list row: the Int is applied as the solid fill colour of the shape
 * badge, and the two Strings are parsed as HTML into the title and content views.
 */
package com.garrilix.walk.sleep.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.walk.R

class SleepResultTopAdapter : BaseQuickAdapter<Triple<Int, String, String>, BaseViewHolder>(R.layout.item_sleep_record_result_index){

    override fun convert(holder: BaseViewHolder, item: Triple<Int, String, String>) {
        bindItem(holder,item)
    }

    private fun bindItem(holder: BaseViewHolder,item: Triple<Int, String, String>){
        val shapeTv = holder.getView<ShapeTextView>(R.id.sTv)
        val titleTv = holder.getView<TextView>(R.id.titleTv)
        val contentTv = holder.getView<TextView>(R.id.contentTv)

        val builder = shapeTv.shapeDrawableBuilder
        // The colour is only stored on the builder, and intoBackground then rebuilds the drawable
        // and sets it on the view.
        builder.setSolidColor(item.first)
        builder.intoBackground()
        // An empty title or content leaves the text the recycled view already showed.
        if (!TextUtils.isEmpty(item.second)){
            titleTv.text = Html.fromHtml(item.second)
        }
        if (!TextUtils.isEmpty(item.third)){
            contentTv.text = Html.fromHtml(item.third)
        }
    }
}
