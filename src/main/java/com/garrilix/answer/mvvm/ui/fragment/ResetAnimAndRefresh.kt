/*
 * Clears isLuckyPackAnimating, then has the grid adapter rebind all items.
 */
package com.garrilix.answer.mvvm.ui.fragment

internal fun resetAnimAndRefresh(fragment: AnswerIdiomThousandFragment) {
    fragment.isLuckyPackAnimating = false
    fragment.gridAdapter.notifyDataSetChanged()
}
