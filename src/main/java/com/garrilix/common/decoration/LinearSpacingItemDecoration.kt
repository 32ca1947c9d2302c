package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: [spacing] px between items, [edge] px on the sides; with
 * [includeEdge] also above the first item and below the last.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val edge: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = edge
        outRect.right = edge
        // Only the first item gets a top offset, and only with includeEdge; the others rely on the
        // bottom offset of the item above.
        outRect.top = if (position == 0 && !includeEdge) 0 else if (position == 0) spacing else 0
        outRect.bottom = if (position < count - 1 || includeEdge) spacing else 0
    }
}
