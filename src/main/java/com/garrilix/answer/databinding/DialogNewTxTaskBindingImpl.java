/*
 * Locates the root and thirteen views of dialog_new_tx_task by id and hands them to the base
 * constructor, binding no variables or expressions. The dirty flag only records that a first pass
 * is pending. executeBindings merely clears it, so hasPendingBindings is true until that first
 * pass runs.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public class DialogNewTxTaskBindingImpl extends DialogNewTxTaskBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. Each non-root view gets a slot from 1 to 13 by id and
        // slot 0 is the root, which gives the 14-slot array used below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.closeIv, 2);
        sViewsWithIds.put(R.id.taskRecyclerView, 3);
        sViewsWithIds.put(R.id.iv_bg_two, 4);
        sViewsWithIds.put(R.id.bottomLay, 5);
        sViewsWithIds.put(R.id.txRedIv, 6);
        sViewsWithIds.put(R.id.txTargetTextTv, 7);
        sViewsWithIds.put(R.id.txTargetPb, 8);
        sViewsWithIds.put(R.id.st_thousands_yuan, 9);
        sViewsWithIds.put(R.id.v_line_one, 10);
        sViewsWithIds.put(R.id.v_line_two, 11);
        sViewsWithIds.put(R.id.lav_all_withdraw, 12);
        sViewsWithIds.put(R.id.gp_one, 13);
    }

    public DialogNewTxTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogNewTxTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots registered above; for example, bindings[5] is bottomLay,
        // bindings[2] is closeIv and bindings[13] is gp_one. A mismatch fails with
        // ClassCastException when the layout is bound.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (com.garrilix.common.widget.StrokeTextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.garrilix.answer.widget.TextProgressBar) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
        );
        // Only the root's tag is cleared here because every other view was located by id.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 bit so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag under the lock, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
