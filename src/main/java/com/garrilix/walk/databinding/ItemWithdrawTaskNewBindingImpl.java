/*
 * Concrete binding for item_withdraw_task_new. It maps the inflated view tree into a seven-slot
 * array, passes the slots to the superclass by index, and sends clicks on the action icon to the
 * current task's onVideoClick. A long of dirty bits, guarded by synchronized(this), records what
 * needs rebinding. Bit 0x2 is set only by invalidateAll and makes executeBindings install the
 * click listener, while bit 0x1 is set by setTask. The listener reads the task field when a click
 * arrives, so changing the task needs no new listener.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

public class ItemWithdrawTaskNewBindingImpl extends ItemWithdrawTaskNewBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slot 0 is the root, and slot
        // 1, the action icon, has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_task_title_tv, 2);
        sViewsWithIds.put(R.id.shape_bg, 3);
        sViewsWithIds.put(R.id.left_icon, 4);
        sViewsWithIds.put(R.id.item_content_tv, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemWithdrawTaskNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slot indices 0 through 6, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawTaskNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type. For example, item_content_tv is slot 5 and becomes
        // contentText, and progress_bar is slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.view.ShapeView) bindings[3]
            );
        this.actionIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 goes to the callback. _internalCallbackOnClick does not read sourceId
        // because this layout has one click target.
        mCallback1 = new ClickCallback(this, 1);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings attaches mCallback1 to
        // the action icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1. That bit changes nothing in
                // executeBindings.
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
        // Any other id returns false, which tells the caller this layout does not declare that
        // variable.
        if (BR.task == variableId) {
            setTask((com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy Task) {
        this.task = Task;
        synchronized(this) {
            // Trace: setTask(proxy) sets mDirtyFlags to 0x1. The next executeBindings clears it,
            // and since 0x1 & 0x2 is 0, it touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock. A change made while bindings run sets
            // new bits and requests another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call see the same proxy.
        // With no task set, a click does nothing.
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy Task = task;
        // task != null
        boolean TaskJavaLangObjectNull = false;



        TaskJavaLangObjectNull = (Task) != (null);
        if (TaskJavaLangObjectNull) {



            Task.onVideoClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
