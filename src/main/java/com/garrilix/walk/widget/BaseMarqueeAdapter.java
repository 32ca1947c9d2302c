package com.garrilix.walk.widget;

import android.view.View;

import java.util.List;

/** The items an XMarqueeView flips through, one view each. */
public abstract class BaseMarqueeAdapter<T> {
    protected List<T> data;
    private XMarqueeView marqueeView;

    public BaseMarqueeAdapter(List<T> data) {
        this.data = data;
    }

    /** Shows these items in place of the present ones. */
    public void setData(List<T> data) {
        // The list is kept as given, not copied; later changes to it show only after the next
        // setData or setAdapter.
        this.data = data;
        if (marqueeView != null) {
            marqueeView.showItems();
        }
    }

    public int getItemCount() {
        // A null list counts as no items.
        return data == null ? 0 : data.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View view, int position);

    /**
     * Set by XMarqueeView.setAdapter, so that setData can rebuild the views.
     */
    void attach(XMarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }
}
