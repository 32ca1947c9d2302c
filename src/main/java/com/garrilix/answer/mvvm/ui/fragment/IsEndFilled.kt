/*
 * True when all blank cells hold their correct characters.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean

/**
 * 判断所有空格是否全部填对
 */
internal fun isEndFilled(grids: List<IdiomCharsBean.GridsBean>): Boolean {
    val spaces = grids.filter { it.isSpace }
    // Zero blanks returns false; two correct of three also fails.
    return spaces.isNotEmpty()
        && spaces.size == spaces.filter { !it.idiom.isNullOrEmpty() && it.idiom == it.rightKey }.size
}
