/*
 * Wires the withdraw-fail dialog layout to its click handler. The constructor resolves eight view
 * slots, clears the lookup tags on the root and both buttons, and creates click callbacks with
 * indices 1 and 2. invalidateAll then leads executeBindings to attach index 1 to the close button
 * and index 2 to the retry button. On a tap, _internalCallbackOnClick reads the current listener
 * and calls onCancelClick for index 1 or onBindClick for index 2. mDirtyFlags, changed only inside
 * synchronized(this), tracks pending work between rebind requests and binding passes.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.WithdrawFailDialog;
import com.garrilix.walk.BR;

import unnamed.ClickCallback;

/**
 * 提现失败弹窗布局绑定实现。
 */
public class DialogWithdrawFailBindingImpl extends DialogWithdrawFailBinding implements ClickCallback.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 3 through 7; the close and retry buttons take slots 1 and 2 through their
     * binding tags. Example: R.id.tv_title maps to 4, so bindings[4] becomes titleText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 flags a listener change and bit 2 a full invalidation. The value -1 holds until the
     * constructor's invalidateAll stores 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.contentLay, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.fl_ad_container, 7);
    }

    public DialogWithdrawFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers the root at slot 0 plus slots 1 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogWithdrawFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is ivCancel (closeButton) and bindings[2] is ivBind (retryButton); swapping
        // them would swap which handler method each button calls.
        super(bindingComponent, root, 0, (ShapeConstraintLayout) bindings[3], (FrameLayout) bindings[7], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]);
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // executeBindings puts index 1 on the close button and index 2 on the retry button.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setListener that runs during this
            // pass is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listener changes set only bit 1, so this block runs only after an invalidation. Clicks
        // still see a new listener because each tap reads the field.
        if ((2L & dirtyFlags) != 0L) {
            this.closeButton.setOnClickListener(this.mCallback1);
            this.retryButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result;
        result = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (BR.listener == variableId) {
            setListener((WithdrawFailDialog.FailClickHandler) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setListener(@Nullable WithdrawFailDialog.FailClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property observers of the new listener before scheduling a rebind.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * A null listener makes either tap a no-op, and indices other than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceIndex, View view) {
        boolean listenerNotNull = false;
        if (sourceIndex != 1) {
            if (sourceIndex == 2) {
                WithdrawFailDialog.FailClickHandler handler = this.listener;
                if (handler != null) {
                    listenerNotNull = true;
                }
                if (listenerNotNull) {
                    handler.onBindClick();
                }
            }
            return;
        }
        WithdrawFailDialog.FailClickHandler handler = this.listener;
        if (handler != null) {
            listenerNotNull = true;
        }
        if (listenerNotNull) {
            handler.onCancelClick();
        }
    }
}
