/*
 * Signals the grid adapter that all data changed, forcing full rebind.
 */
package com.garrilix.answer.mvvm.ui.fragment

internal fun refreshIdiomAdapter(fragment: AnswerIdiomThousandFragment) {
    fragment.gridAdapter.notifyDataSetChanged()
}
