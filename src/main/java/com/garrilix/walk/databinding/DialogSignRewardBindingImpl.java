/*
 * Connects the sign-reward dialog layout to its click handler. The constructor resolves eleven
 * view slots, passes them to the base class by index, clears their lookup tags and builds two
 * click callbacks numbered 1 and 2. invalidateAll then schedules executeBindings, which puts those
 * callbacks on the open and close buttons. A tap lands in _internalCallbackOnClick, which reads
 * the current listener and calls onAdTipClick for the open button or onCloseClick for the close
 * button. mDirtyFlags, changed only under synchronized(this), records pending work between a
 * rebind request and the next binding pass.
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

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.SignRewardDialog;
import com.garrilix.walk.BR;

import unnamed.ClickCallback;

/**
 * 签到奖励弹窗布局绑定实现。
 */
public class DialogSignRewardBindingImpl extends DialogSignRewardBinding implements ClickCallback.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 1 and 2 are missing here because the
     * open and close buttons are found by their binding tags. Example: R.id.stv_ad_tip maps to 7,
     * so bindings[7] becomes adTipText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a listener change and bit 2 a full invalidation. The value starts at -1, so
     * every bit reads as set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.cl_main, 3);
        sViewsWithIds.put(R.id.fl_ad_container, 4);
        sViewsWithIds.put(R.id.iv_open_curve, 5);
        sViewsWithIds.put(R.id.stv_withdraw_tip, 6);
        sViewsWithIds.put(R.id.stv_ad_tip, 7);
        sViewsWithIds.put(R.id.iv_top, 8);
        sViewsWithIds.put(R.id.iv_title, 9);
        sViewsWithIds.put(R.id.stv_tip, 10);
    }

    /**
     * The count of 11 covers the root at slot 0 plus slots 1 through 10.
     */
    public DialogSignRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogSignRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the id table: bindings[1] is the open button, bindings[2] the
        // close button and bindings[3] the main ConstraintLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (FrameLayout) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[7], (ShapeTextView) bindings[10], (ShapeTextView) bindings[6]);
        this.closeButton.setTag(null);
        this.openButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Index 2 is routed to onCloseClick and index 1 to onAdTipClick in
        // _internalCallbackOnClick.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * The local field count is 0, so no observable fields are registered and there is never a
     * change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setListener that runs during this pass is
     * kept for the next pass instead of lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the invalidation bit reinstalls the callbacks. A listener change sets bit 1 alone,
        // and a new listener still takes effect because each tap reads the listener field.
        if ((2L & dirtyFlags) != 0L) {
            this.closeButton.setOnClickListener(this.mCallback2);
            this.openButton.setOnClickListener(this.mCallback1);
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
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (BR.listener == variableId) {
            setListener((SignRewardDialog.RewardClickHandler) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setListener(@Nullable SignRewardDialog.RewardClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property observers of the new listener before scheduling a rebind.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Dispatches on the callback index; indices other than 1 and 2 are ignored, and a null
     * listener turns either tap into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceIndex, View view) {
        boolean listenerNotNull = false;
        if (sourceIndex != 1) {
            if (sourceIndex == 2) {
                SignRewardDialog.RewardClickHandler handler = this.listener;
                if (handler != null) {
                    listenerNotNull = true;
                }
                if (listenerNotNull) {
                    handler.onCloseClick();
                }
            }
            return;
        }
        SignRewardDialog.RewardClickHandler handler = this.listener;
        if (handler != null) {
            listenerNotNull = true;
        }
        if (listenerNotNull) {
            handler.onAdTipClick();
        }
    }
}
