/*
 * Base RecyclerView adapter that keeps its own copy of a list and hands view creation and binding
 * to ItemBinder. onCreateViewHolder makes a binder for the view type, and onBindViewHolder binds
 * the item, then calls bindItem for subclass work. Every item gets the constructor's view type
 * unless resolveViewType is overridden. The click and long-click listeners are read when an event
 * fires, so setting them after holders exist still takes effect.
 */
package com.garrilix.walk.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

abstract public class CommonRecyclerAdapter extends RecyclerView.Adapter<CommonRecyclerAdapter.RecyclerViewHolder> implements ItemAdapterListener {

    final protected List items;
    final protected Context context;
    final protected int viewType;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public CommonRecyclerAdapter(Context context, int viewType) {
        this(context, viewType, null);
    }

    public CommonRecyclerAdapter(Context context, int viewType, List items) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; null
        // gives an empty list.
        this.items = items == null ? new ArrayList() : new ArrayList(items);
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // Positions past the end return null instead of throwing; a negative position still throws
        // from List.get.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id shifts when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return resolveViewType(getItem(position));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.RecyclerViewHolder holder, int position) {
        final ItemBinder binder = ((CommonRecyclerAdapter.RecyclerViewHolder) holder).binder;
        binder.bind(getItem(position));
        // The binder's own bind runs before the subclass hook, which also receives the position.
        bindItem(binder, getItem(position), position);
    }

    @Override
    public CommonRecyclerAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType passed in comes from getItemViewType, so overriding resolveViewType changes
        // which binder is created.
        final ItemBinder binder = ItemBinder.create(context, null, parent, viewType, -1);
        return new CommonRecyclerAdapter.RecyclerViewHolder(binder.getView(), binder);
    }

    public void replaceItems(List items) {
        this.items.clear();
        // The copy is changed in place and everything is redrawn; items must be non-null because
        // ArrayList.addAll throws on null.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public int resolveViewType(Object item) {
        return viewType;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int pos);


    }

    public interface OnItemLongClickListener {

        void onItemLongClick(RecyclerView.ViewHolder viewHolder, View view, int pos);

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemBinder binder;

        public RecyclerViewHolder(final View itemView, final ItemBinder binder) {
            super(itemView);
            this.binder = binder;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        // The position is read at click time and can be RecyclerView.NO_POSITION
                        // (-1) while an update is pending, so listeners should check it before
                        // indexing.
                        itemClickListener.onItemClick(RecyclerViewHolder.this, v, getAdapterPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean b;
                    // Returning true only when a listener exists consumes the long click;
                    // otherwise false lets the view's default handling continue.
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClick(RecyclerViewHolder.this, v, getAdapterPosition());
                        b = true;
                    } else {
                        b = false;
                    }
                    return b;
                }
            });
        }


    }
}
