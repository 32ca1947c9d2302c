package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binds dialog_pass_security_verification: the views by id, and its variables; the layout binds no expressions.
 */
public class DialogPassSecurityVerificationBindingImpl extends DialogPassSecurityVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values 1 and 2 are slots in the bindings array. Slot 0 is the root, so the array needs 3
        // entries, the count passed to mapBindings.
        sViewsWithIds.put(R.id.stv_get_code, 1);
        sViewsWithIds.put(R.id.tv_count_down_num, 2);
    }

    /**
     * Starts with every bit set, so the binding reports pending work before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public DialogPassSecurityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogPassSecurityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.hjq.shape.view.ShapeTextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then ties this binding to the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. executeBindings resets it to 0, after which hasPendingBindings
            // returns false.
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
        // An unknown id returns false. A value of the wrong type throws ClassCastException, while
        // null is stored as is.
        if (com.garrilix.answer.BindingFields.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler) variable);
            return true;
        }
        else if (com.garrilix.answer.BindingFields.vm == variableId) {
            setVm((com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler click) {
        this.mClick = click;
    }

    @Override
    public void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel vm) {
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed up.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
