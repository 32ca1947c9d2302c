/*
 * Concrete binding for item_withdraw_extra that only maps the layout's views and binds no
 * variables, so its rebind pass just clears the dirty bits.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.answer.R;

public class ItemWithdrawExtraBindingImpl extends ItemWithdrawExtraBinding {

    private static final  ViewDataBinding.IncludedLayouts includedLayouts;
    private static final  SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        // Maps view ids to binding slots 1 to 4. Slot 0 holds the root layout, which the
        // constructor reads from bindings[0].
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.status_iv, 1);
        sparseViewIds.put(R.id.shape_view, 2);
        sparseViewIds.put(R.id.text_tv, 3);
        sparseViewIds.put(R.id.status_tv, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ItemWithdrawExtraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIds));
    }
    private ItemWithdrawExtraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {


        // Slots are passed in the parent's parameter order, not slot order: shape_view from 2,
        // status_iv from 1, status_tv from 4 and text_tv from 3.
        super(bindingComponent, root, 0
            , (ShapeView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so 0x1 is the only dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and stores nothing, since this class has no variable field
            // to set.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all the pass does; it makes hasPendingBindings return false
            // after the first rebind.
            mDirtyFlags = 0;
        }
    }
}
