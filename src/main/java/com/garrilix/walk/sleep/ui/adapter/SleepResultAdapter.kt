package com.garrilix.walk.sleep.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.utils.TimeUtils
import com.garrilix.walk.R
import java.io.File

/**
 * The recorded clips: each item is (start time in ms, WAV path). A row shows the start time and
 * the clip's length (from the WAV size: 8 kHz, 16-bit mono after a 44-byte header); a tap on its
 * play button goes to the child-click listener.
 */
class SleepResultAdapter : BaseQuickAdapter<Pair<Long, String>, BaseViewHolder>(R.layout.item_sleep_record_result) {

    init {
        // Registered so that taps on the play button reach the child-click listener.
        addChildClickViewIds(R.id.itemPlayIv)
    }

    override fun convert(holder: BaseViewHolder, item: Pair<Long, String>) {
        // 8000 Hz × 2 bytes gives 16000 bytes per second after the 44-byte header, e.g. 160044
        // bytes gives 10 s. A missing file counts as 0.
        val seconds = ((File(item.second).length() - 44).coerceAtLeast(0) / 16000.0).toLong()
        holder.setText(R.id.itemTimeTv, TimeUtils.format(item.first, "HH:mm:ss"))
        holder.setText(R.id.itemDurationTv, TimeUtils.formatMinSec(seconds))
    }
}
