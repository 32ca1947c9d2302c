/*
 * Frees the key placed in a grid cell. On the main thread, the first key whose id matches the cell
 * is unhidden, its id is reset to -1 and autoClick is cleared. After that, every key is redrawn.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AnswerIdiomThousandFragment.resetKeyAndRefresh(
    gridBean: IdiomCharsBean.GridsBean
) {
    withContext(Dispatchers.Main) {
        for (keyBean in keyBeans) {
            if (keyBean.id == gridBean.id) {
                keyBean.hide = false
                keyBean.id = -1
                keyBean.autoClick = false
                break
            }
        }
    }
    keyAdapter.notifyDataSetChanged()
}
