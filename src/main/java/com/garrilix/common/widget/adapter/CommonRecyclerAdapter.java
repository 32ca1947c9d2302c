package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose items all use one layout; onUpdate fills an item's views through
 * its BaseAdapterHelper, and a tap on an item goes to the OnItemClickListener.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerAdapter.ViewHolder> {
    protected final Context context;
    private final int layoutId;
    /**
     * Items are copied in, so later changes to the caller's list do not show until replaceAll.
     */
    protected final List<T> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        if (items != null) {
            data.addAll(items);
        }
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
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
        // Every item is rebound, with no per-item change animations.
        notifyDataSetChanged();
    }

    /** Shows or hides an item's view. */
    public void setVisibility(boolean isShown, View view) {
        // GONE, not INVISIBLE, so a hidden view takes no space.
        view.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One click listener is set per holder, once; it reads itemClickListener at tap time, so a
        // listener set later still applies to existing items.
        view.setOnClickListener(v -> {
            // A holder is rebound to other items, so the position is read when tapped; NO_POSITION
            // means the item was removed or is not laid out yet, and the tap is dropped.
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(holder, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onUpdate(holder.helper, getItem(position), position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final BaseAdapterHelper helper;

        ViewHolder(View itemView) {
            super(itemView);
            helper = new BaseAdapterHelper(itemView);
        }
    }
}
