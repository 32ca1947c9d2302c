package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives this list its layout manager and adapter; isCanRefresh says whether it scrolls nested in
 * its parent (a list inside a scrolling page passes false and scrolls with the page).
 */
fun RecyclerView.initRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isCanRefresh: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = isCanRefresh
    // Returns the list so calls can be chained.
    return this
}
