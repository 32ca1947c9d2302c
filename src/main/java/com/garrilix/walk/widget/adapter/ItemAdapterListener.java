package com.garrilix.walk.widget.adapter;

/** Fills an item's views after CommonRecyclerAdapter has bound the item to its ItemBinder. */
public interface ItemAdapterListener {
    /**
     * Implementations fill binder.getView() for the item at position.
     */
    void bindItem(ItemBinder binder, Object item, int position);
}
