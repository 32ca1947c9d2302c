package com.garrilix.walk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that asks for its next page (OnLoadMoreListener) when it is scrolled to its last row
 * while more may follow; a footer says whether more is coming.
 */
public class ScollListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener loadMoreListener;
    private final TextView footer;
    /**
     * False until setLoadMoreState is called, so no page is asked for before then.
     */
    private boolean hasMore = false;
    private boolean loading = false;

    public ScollListView(Context context) {
        this(context, null);
    }

    public ScollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        // The padding is in pixels, not dp.
        footer.setPadding(0, 24, 0, 24);
        footer.setTextColor(Color.parseColor("#FF999999"));
        // The footer is not selectable and counts in totalItemCount.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Whether another page may follow; text is the footer's text, or its default when empty. Ends
     * the load in progress.
     */
    public void setLoadMoreState(boolean hasMore, String text) {
        this.hasMore = hasMore;
        // Only after this can the next scroll to the end ask for another page.
        this.loading = false;
        if (text != null && !text.isEmpty()) {
            footer.setText(text);
        } else {
            footer.setText(hasMore ? "上拉加载更多" : "没有更多了");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer, so > 1 means at least one real row; loading blocks
        // repeat calls while scroll events keep coming.
        if (hasMore && !loading && loadMoreListener != null && totalItemCount > 1
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before the call, so a listener that calls setLoadMoreState at once does not have
            // its reset overwritten.
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
