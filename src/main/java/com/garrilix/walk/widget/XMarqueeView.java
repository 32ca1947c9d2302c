package com.garrilix.walk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

/** A marquee that flips through its adapter's items, one view each. */
public class XMarqueeView extends ViewFlipper {
    private BaseMarqueeAdapter<?> adapter;

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseMarqueeAdapter<?> adapter) {
        this.adapter = adapter;
        // attach lets the adapter's setData rebuild these views.
        adapter.attach(this);
        showItems();
    }

    void showItems() {
        // All old views are removed, and every item gets a freshly created view; none is reused.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(view, i);
            addView(view);
        }
    }
}
