package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

/**
 * Binds withdraw_bottom_layout. The extra layout (slot 1, found by tag) holds the included task
 * item (slot 2); the handler set here is handed on to that item as its task.
 */
public class WithdrawBottomLayoutBindingImpl extends WithdrawBottomLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: root 0, extra layout 1, included task 2, lottie 3. The include sits inside slot
        // 1 and takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"item_withdraw_task_new"},
            new int[] {2},
            new int[] {R.layout.item_withdraw_task_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottie_view, 3);
    }
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public WithdrawBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WithdrawBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0: the included task item.
        super(bindingComponent, root, 1
            , (com.garrilix.walk.databinding.ItemWithdrawTaskNewBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.extraLayout.setTag(null);
        // Registers the include as local field 0, so its changes come back through onFieldChange.
        setContainedBinding(this.includedTask);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" flag. With it set, the 0x6 test in executeBindings passes and
                // the handler is handed to the task again.
                mDirtyFlags = 0x4L;
        }
        // A full rebind of this binding also invalidates the include, so both redraw.
        includedTask.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (includedTask.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        includedTask.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change of the include (BR._all) is tracked, as flag 0x1. Any
                // other field change of it is ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy handler = mHandler;
        // 0x6 is handler (0x2) or all (0x4). Only these re-send the handler; a change of the
        // include alone (0x1) does not.
        if ((dirtyFlags & 0x6L) != 0) {
            // The task item's action icon calls the handler's onVideoClick.
            this.includedTask.setTask(handler);
        }
        // Runs the include's pending bindings in the same pass, after setTask, so it shows the new
        // task at once.
        executeBindingsOn(includedTask);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTask
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
