/*
 * Locates the red-ad result dialog's views by id, with no variables, observed fields or included
 * layouts. The constructor maps eight slots, passes seven to the parent in its own parameter order
 * and clears the root's tag. It then stores this binding on the root view and invalidates.
 * executeBindings only clears the dirty flag, so no view is ever changed by a rebind.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public class DialogRedAdResultBindingImpl extends DialogRedAdResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow this list, not the parent's parameter order; slot 0 is the root
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.bottom_iv, 2);
        sViewsWithIds.put(R.id.top_iv, 3);
        sViewsWithIds.put(R.id.start_ad_tv, 4);
        sViewsWithIds.put(R.id.desc_tv, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.time_tv, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogRedAdResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // 8 covers the root in slot 0 plus the seven ids above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, sIncludes, sViewsWithIds));
    }

    private DialogRedAdResultBindingImpl(DataBindingComponent bindingComponent, View rootView,
    Object[] bindings) {
        // The parent's order differs from the slot order: bottomIv is read from slot 2, closeIv
        // from 1, descTv from 5, line from 6, startAdTv from 4, timeTv from 7 and topIv from 3.
        super(bindingComponent, rootView, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (ShapeTextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no bindings to apply. Clearing the flags is all a rebind pass does, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 marks a full invalidation and replaces the all-ones starting value when
                // the constructor calls this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so every field change is ignored.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
