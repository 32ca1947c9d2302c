/*
 * Lays out the idiom board. It creates the 81 grid cells or resets the existing ones, then copies
 * each idiom's cells into the list by cell id. Finally it selects the first blank cell and takes
 * its expected char as the current input.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean

internal fun AnswerIdiomThousandFragment.showIdiomView() {
    val list = gridBeans
    if (list.isEmpty()) {
        for (index in 0 until 9 * 9) {
            list.add(IdiomCharsBean.GridsBean(-1))
        }
    } else {
        for (gridBean in list) {
            gridBean.resetBean()
        }
    }
    val items = idiomChars!!
    for (item in items) {
        val chars = item.chars
        val grids = item.grids
        // Idioms whose cells and chars don't pair one to one are skipped.
        if (grids.isNullOrEmpty() || chars.isNullOrEmpty() || grids.size != chars.size) continue
        for (index in 0 until grids.size) {
            val gridBean = grids[index]
            gridBean.idiom = if (gridBean.isSpace) "" else chars[index]
            if (gridBean.isSpace) {
                // A blank cell shows nothing but keeps its hidden char as the right key.
                gridBean.rightKey = chars[index]
                item.hasSpace = true
            }
            // The cell id is used as the index into the 81-slot list, so ids must fall between 0
            // and 80.
            gridBeans[gridBean.id] = gridBean
        }
    }
    for (gridBean in gridBeans) {
        if (gridBean.isSpace) {
            gridBean.select = true
            idiomInput = gridBean.rightKey
            break
        }
    }
}
