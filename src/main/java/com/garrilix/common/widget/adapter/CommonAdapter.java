package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list or grid adapter whose items all use one layout; onUpdate fills an item's views.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final int layoutId;
    protected final List<T> data;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // A given list is kept, not copied, so replaceAll also clears and refills the caller's
        // list.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every item uses one layout, so a recycled convertView was inflated here and carries its
        // helper as the tag.
        BaseAdapterHelper helper = convertView == null
                ? new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (BaseAdapterHelper) convertView.getTag();
        onUpdate(helper, getItem(position), position);
        return helper.getView();
    }

    /** Shows these items in place of the present ones. */
    public void replaceAll(List<T> items) {
        // The adapter's own list is not cleared, since that would empty it before the copy; it is
        // only redrawn.
        if (items != data) {
            data.clear();
            if (items != null) {
                data.addAll(items);
            }
        }
        notifyDataSetChanged();
    }
}
