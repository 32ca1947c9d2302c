package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds item_game_task: the views by id, and its variables; the layout binds no expressions.
 */
public class ItemGameTaskBindingImpl extends ItemGameTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapping uses the ids below only.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_gold is slot 1 and tv_status is slot 2. The constructor's casts depend on this order.
        sViewsWithIds.put(R.id.tv_gold, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ItemGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus tv_gold and tv_status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.hjq.shape.view.ShapeTextView) bindings[2]
        );
        // The root is a LinearLayout kept privately. Any other root type fails this cast.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the item variable is known here; any other id returns false. A value of another
        // type throws ClassCastException on the cast below, while null passes.
        if (com.garrilix.answer.BindingFields.item == variableId) {
            setItem((com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean item) {
        // Stores the value for getItem. The layout binds no expressions, so nothing on screen
        // changes.
        this.mItem = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A bind only clears the flags, since no views take bound values.
            mDirtyFlags = 0;
        }
    }
}
