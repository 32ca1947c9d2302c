/*
 * Adds grid gaps around each RecyclerView item through getItemOffsets, taking the column as the
 * adapter position modulo spanCount. Horizontal spacing is split between neighbouring columns so
 * that all columns get equal width, and topSpacing sets the vertical gaps.
 */
package com.garrilix.walk.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    //列数
    private int spanCount;
    //item间距
    private int spacing;
    //纵向间距
    private int topSpacing;
    //是否包含边缘间距
    private boolean includeEdge;

    //Constructor（列数，item间距，纵向间距，是否包含边缘间距）
    public GridSpacingItemDecoration(int spanCount, int spacing, int topSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取位置
        int position = parent.getChildAdapterPosition(view); // item position
        //通过对列数取余得到所在列
        int column = position % spanCount; // item column

        if (includeEdge) {//是否包含边缘间距
            //item横向间距
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = topSpacing;
            }
            outRect.bottom = topSpacing; // item bottom
        } else {
            //item横向间距
            outRect.left = column * spacing / spanCount;
            // In the same example without edges, left is 0, 10, 20 and right is 20, 10, 0: the
            // outer edges get nothing and each inner gap is still 30.
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = topSpacing; // item top
            }
        }
    }
}
