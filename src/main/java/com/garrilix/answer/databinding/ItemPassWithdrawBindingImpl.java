package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds item_pass_withdraw: the views by id, and its variables; the layout binds no expressions.
 */
public class ItemPassWithdrawBindingImpl extends ItemPassWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapping uses only the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 7 in this order, and the constructor casts them in the same order.
        // Slot 3 must be a ShapeConstraintLayout and slot 7 any View.
        sViewsWithIds.put(R.id.iv_pass_bg, 1);
        sViewsWithIds.put(R.id.iv_withdrawed, 2);
        sViewsWithIds.put(R.id.scl_immediately_withdraw, 3);
        sViewsWithIds.put(R.id.tv_highest, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_withdraw_condition, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ItemPassWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemPassWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[7]
        );
        // The root must be a ConstraintLayout, or this cast throws.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the layout put on the root, once mapping has read it.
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
            // Nonzero means a bind is still pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the item id is known here. A value that is not a WithdrawList throws
        // ClassCastException, while null passes.
        if (com.garrilix.answer.BindingFields.item == variableId) {
            setItem((com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList item) {
        // Stores the value for getItem. With no bound expressions, the views are not touched.
        this.mItem = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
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
