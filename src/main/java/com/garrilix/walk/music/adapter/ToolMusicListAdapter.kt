/*
 * Fills each music list row from a Ylist entry: two texts go to the title and content views, and
 * the cover is loaded as a rounded image.
 */
package com.garrilix.walk.music.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import unnamed.ImageLoader
import unnamed.YlistResult

/**
 * Passing null as data starts the adapter empty until a list is set.
 */
class ToolMusicListAdapter : BaseQuickAdapter<YlistResult.Ylist, BaseViewHolder>(R.layout.tool_item_music_list, null) {
    override fun convert(holder: BaseViewHolder, item: YlistResult.Ylist) {
        holder.setText(R.id.tvTopTitle,item.mb3Txt1)
        holder.setText(R.id.tvTopContent,item.mb3Txt2)
        // The last argument 16 is the cover's corner radius in px.
        ImageLoader.loadCroppedRounded(context,item.mb3Img1,holder.getView<ImageView>(R.id.ivTopMusic),16)
    }
}
