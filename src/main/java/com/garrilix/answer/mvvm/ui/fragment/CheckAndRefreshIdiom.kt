/*
 * Puts the tapped answer key into the selected grid cell, using two coroutines on the main thread.
 * The first finds the first selected cell with no text and frees the key whose id matches that
 * cell. The second writes the key's answer into the first selected cell, hides the key and links
 * it to the cell's id. After both finish, the adapters are refreshed, the cell's idiom and
 * completion are checked, and key clicks are turned back on.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.common.bean.ccy.AnswerKeyBean
import com.garrilix.common.bean.ccy.IdiomCharsBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.checkAndRefreshIdiom(
    fragment: AnswerIdiomThousandFragment,
    keyBean: AnswerKeyBean,
    adapter: AnswerIdiomKeyAdapter,
    position: Int
) {
    val oneResult = async(Dispatchers.Main) {
        val list = mutableListOf<IdiomCharsBean.GridsBean>()
        for (gridBean in fragment.gridBeans) {
            if (gridBean.select && gridBean.idiom.isNullOrEmpty()) list.add(gridBean)
        }
        // This is true whenever a selected empty cell exists, even if no key matched, and then the
        // whole key list is redrawn.
        if (fragment.keyBeans.isNotEmpty() && list.isNotEmpty()) {
            for (key in fragment.keyBeans) {
                if (key.id == list[0].id) {
                    key.hide = false
                    key.id = -1
                    key.autoClick = false
                    break
                }
            }
            true
        } else {
            false
        }
    }
    // Yields null when no cell is selected, which skips all the grid updates below.
    val twoResult = async(Dispatchers.Main) {
        var bean: IdiomCharsBean.GridsBean? = null
        for (gridBean in fragment.gridBeans) {
            if (gridBean.select) {
                gridBean.idiom = keyBean.answer_str
                keyBean.hide = true
                keyBean.id = gridBean.id
                bean = gridBean
                break
            }
        }
        bean
    }
    if (oneResult.await()) {
        fragment.mDatabind.container.post { adapter.notifyDataSetChanged() }
    }
    twoResult.await()?.let {
        fragment.gridAdapter.notifyItemChanged(it.id)
        // Posting to the container delays the key redraw until the view's queue runs.
        fragment.mDatabind.container.post { adapter.notifyItemChanged(position) }
        fragment.updateIdiomCharOf(it)
        fragment.checkIdiomCompleteOf()
    }
    // Runs whether or not a cell was filled.
    fragment.setKeyClickable(true)
}
