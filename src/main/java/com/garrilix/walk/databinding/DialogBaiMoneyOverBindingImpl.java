package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * The views of dialog_bai_money_over found by id; a click on tvSkip goes to the skipListener variable.
 */
public class DialogBaiMoneyOverBindingImpl extends DialogBaiMoneyOverBinding implements unnamed.ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.tv_skip, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public DialogBaiMoneyOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root, and 1 to 3 are the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogBaiMoneyOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickCallback(this, 1);
        // mCallback1 already exists here, so the pass this schedules can attach it to tvSkip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 1 leads to work in executeBindings. This is the one pass that sets the
            // click listener.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (com.garrilix.walk.BR.skipListener == variableId) {
            setSkipListener((com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog.SkipListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSkipListener(@Nullable com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog.SkipListener skipListener) {
        this.mSkipListener = skipListener;
        synchronized(this) {
            // Flag 0 is never tested in executeBindings. A new listener needs no rebind, because
            // the click reads mSkipListener when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garrilix.walk.BR.skipListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of this binding is observed, so no change ever marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The same callback stays on tvSkip; later listener changes do not replace it.
            this.tvSkip.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same listener.
        com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog.SkipListener skipListener = mSkipListener;
        if (skipListener != null) {
            skipListener.skip();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skipListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
