package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds dialog_pass_select_withdraw_way: the views by id, and its variables; the layout binds no expressions.
 */
public class DialogPassSelectWithdrawWayBindingImpl extends DialogPassSelectWithdrawWayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Left empty because no view in this layout has an id. Only the root is mapped, so
        // mapBindings gets a count of 1.
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public DialogPassSelectWithdrawWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DialogPassSelectWithdrawWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then attaches this binding to it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues a rebind. executeBindings then sets the flags back to 0.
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
        // Unknown ids return false. A non-Integer for selectdWay throws ClassCastException, while
        // null is accepted.
        if (com.garrilix.answer.BindingFields.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickHandler) variable);
            return true;
        }
        else if (com.garrilix.answer.BindingFields.selectdWay == variableId) {
            setSelectdWay((java.lang.Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
    }

    @Override
    public void setSelectdWay(@Nullable java.lang.Integer selectdWay) {
        this.mSelectdWay = selectdWay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
