package com.garrilix.common.widget.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of one item of a CommonAdapter, found once by id and kept.
 */
public class BaseAdapterHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
