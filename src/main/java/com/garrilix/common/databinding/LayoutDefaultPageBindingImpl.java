package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/**
 * Binds layout_default_page: the views by id, and its variables; the layout binds no expressions.
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No child view has a binding id, so mapBindings fills only index 0, the root.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout mRootLayout;

    public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the size of the bindings array, which holds the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit covers the whole layout: invalidateAll sets it and executeBindings
            // clears it.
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
        if (com.garrilix.common.BR.taskState == variableId) {
            setTaskState((com.garrilix.common.network.BindResultListener) variable);
            return true;
        }
        else if (com.garrilix.common.BR.userInfo == variableId) {
            setUserInfo((com.garrilix.common.network.ApiResource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTaskState(@Nullable com.garrilix.common.network.BindResultListener taskState) {
        // Stores the value only, with no notify or rebind, as no expression in the layout reads
        // it.
        this.mTaskState = taskState;
    }

    @Override
    public void setUserInfo(@Nullable com.garrilix.common.network.ApiResource userInfo) {
        this.mUserInfo = userInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
