package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ZOrderRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    init {
        isChildrenDrawingOrderEnabled = true
    }

    private var selectedItem: Int = -1

    // Swaps the selected child with the last one so the selected child is drawn on top.
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        if (selectedItem < 0) return i
        // The last slot draws the selected child when it is in range; otherwise the original order
        // is kept.
        if (i == childCount - 1) return if (selectedItem <= i) selectedItem else i
        // The selected child's slot is given the last child, completing the swap.
        return if (i == selectedItem) childCount - 1 else i
    }

    fun setSelectItem(position: Int) {
        selectedItem = position
    }
}
