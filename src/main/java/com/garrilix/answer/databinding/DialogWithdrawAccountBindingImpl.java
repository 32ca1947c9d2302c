package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BindingFields;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog;

import unnamed.ClickDispatcher;

/**
 * Binds dialog_withdraw_account: the views by id, the pay type, and the handler's clicks (close
 * and confirm close, continue answering, customer service).
 */
public class DialogWithdrawAccountBindingImpl extends DialogWithdrawAccountBinding implements ClickDispatcher.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Entries 5 to 10 are views found by id; slot 10 is the highest, so mapBindings needs 11
        // slots.
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 4 (root, ivClose, btnConfirm, the continue and service texts) carry tags.
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_done, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.ad_container, 10);
    }

    /**
     * All bits set until invalidateAll writes 4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mContinueTv;
    @NonNull
    private final TextView mServiceTv;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public DialogWithdrawAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = slots 0 to 4 found by tag plus 5 to 10 from sViewsWithIds; adding a view means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogWithdrawAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange has no work.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[10]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[9]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Tags served only to locate slots in mapBindings and are cleared once each view is held.
        this.mRootLayout.setTag(null);
        this.ivClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.mContinueTv = (TextView) bindings[3];
        this.mContinueTv.setTag(null);
        this.mServiceTv = (TextView) bindings[4];
        this.mServiceTv.setTag(null);
        setRootTag(root);
        // The ids 1 to 4 are the sourceId values the click switch reads: 1 ivClose, 2 btnConfirm,
        // 3 continue text, 4 service text.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        // Sets bit 0x4, so the first pass attaches the four listeners built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 type, 0x2 handler, 0x4 the full pass that attaches the click listeners.
            mDirtyFlags = 4L;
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
        // The if-chain returns true for type or handler and false for any other id.
        if (BindingFields.type == variableId) {
            setType((Integer) variable);
        } else if (BindingFields.handler == variableId) {
            setHandler((WithdrawAccountDialog.ActionHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setType(@Nullable Integer type) {
        this.mType = type;
        synchronized (this) {
            // Marks only 0x1, so the pass it queues leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingFields.type);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable WithdrawAccountDialog.ActionHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Marks only 0x2. The listeners read mHandler at click time, so the new handler
            // applies without reattaching them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFields.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a set that arrives during the pass marks fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so listeners are attached once per invalidation, not on
        // every type or handler change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.btnConfirm.setOnClickListener(mCallback2);
            this.mContinueTv.setOnClickListener(mCallback3);
            this.mServiceTv.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        WithdrawAccountDialog.ActionHandler handler = mHandler;
        // Clicks before setHandler, or after setHandler(null), do nothing.
        if (handler == null) {
            return;
        }
        // An unknown sourceId matches no case and is ignored.
        switch (sourceId) {
            // The close icon and the confirm button both end in onClose.
            case 1:
            case 2:
                handler.onClose();
                break;
            case 3:
                handler.onContinue();
                break;
            case 4:
                handler.onCustomerService();
                break;
        }
    }
}
