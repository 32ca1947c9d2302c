package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds item_rank: the views by id, and its variables; the layout binds no expressions.
 */
public class ItemRankBindingImpl extends ItemRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so only tv_content is mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ItemRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus tv_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        // The root must be a LinearLayout, or this cast throws.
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
        // Two ids are known here, item and rank; any other id returns false. A value of the wrong
        // type throws ClassCastException on its cast, while null passes.
        if (com.garrilix.answer.BindingFields.item == variableId) {
            setItem((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
            return true;
        }
        else if (com.garrilix.answer.BindingFields.rank == variableId) {
            // An int passed through setVariable boxes to Integer and passes this cast. A Long or
            // Short throws ClassCastException.
            setRank((java.lang.Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean item) {
        // Stores the value for getItem. The views are left as they are.
        this.mItem = item;
    }

    @Override
    public void setRank(@Nullable java.lang.Integer rank) {
        // Stores the value for getRank. No bound expression reads it.
        this.mRank = rank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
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
