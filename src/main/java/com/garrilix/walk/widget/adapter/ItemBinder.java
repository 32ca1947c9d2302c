package com.garrilix.walk.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view of one item of a CommonRecyclerAdapter, inflated from the layout given as its view
 * type, and the item it shows.
 */
public class ItemBinder {
    private final View view;
    private Object item;

    private ItemBinder(View view) {
        this.view = view;
        // The tag links the view back to its binder, which create reads to reuse it.
        view.setTag(this);
    }

    /** The binder of convertView when it has one, else a new one on the inflated layout layoutId. */
    public static ItemBinder create(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A convertView tagged with anything else is not reused; a new view is inflated.
        if (convertView != null && convertView.getTag() instanceof ItemBinder) {
            return (ItemBinder) convertView.getTag();
        }
        // attachToRoot false: the parent only supplies layout params, and the caller adds the
        // view.
        return new ItemBinder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View getView() {
        return view;
    }

    /** Keeps the item the view now shows. */
    public void bind(Object item) {
        this.item = item;
    }
}
