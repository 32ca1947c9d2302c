/*
 * Concrete binding for the falling layout. It collects the inflated views into an array, passes
 * them to the base constructor, and on each binding pass pushes fixed values to three views
 * through ViewStyleHelper.applyMargins. One dirty bit in mDirtyFlags links the steps:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it and reapplies the values if it was set. Every read and write of the flag happens
 * inside a block synchronized on the binding.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.ViewStyleHelper;

public class FragmentRedEnvelopRainFallingBindingImpl extends FragmentRedEnvelopRainFallingBinding {

    /**
     * Null tells mapBindings that the layout has no include tags to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Views without a binding expression go to slots 4 to 13 of the binding array. Slots 0 to 3
     * hold the views the layout processor tagged.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.fl_status_bar, 4);
        viewIdMap.put(R.id.red_falling_view, 5);
        viewIdMap.put(R.id.count_down_bg, 6);
        viewIdMap.put(R.id.left_time_tv, 7);
        viewIdMap.put(R.id.left_time_unit, 8);
        viewIdMap.put(R.id.group, 9);
        viewIdMap.put(R.id.red_tip_view, 10);
        viewIdMap.put(R.id.close_btn, 11);
        viewIdMap.put(R.id.tip_view, 12);
        viewIdMap.put(R.id.ad_container, 13);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentRedEnvelopRainFallingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots, indices 0 through 13, matching the largest index in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    /**
     * Each slot is cast to the type the base constructor expects at that position; a slot holding
     * a different view type fails here with ClassCastException.
     */
    private FragmentRedEnvelopRainFallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (com.garrilix.jxjb.redenveloprain.view.RedPacketFallingView) bindings[5]
                , (com.garrilix.jxjb.redenveloprain.view.RedPacketClickResultView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[13]
        );
        // These four views carried binding tags added by the layout processor; clearing them frees
        // the view tag for other code.
        this.ivTopBg.setTag(null);
        this.tvLeftTime.setTag(null);
        this.ivBackground.setTag(null);
        this.clRoot.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Requests the first binding pass and narrows the flag to bit 0, the only bit
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings for a later frame instead of
        // running it now.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flag under the lock means an invalidateAll that arrives
        // mid-pass sets a fresh bit for the next pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: the flag starts at -1 and the constructor sets it to 1. The first pass
        // reads 1 & 1 = 1, makes all three calls and leaves 0, so hasPendingBindings returns false
        // until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
                    ViewStyleHelper.applyMargins(
                            this.ivTopBg,
                            0,
                            
                            36,
                            0,
                            0
        );
                    ViewStyleHelper.applyMargins(
                            this.tvLeftTime,
                            0,
                            
                            37,
                            0,
                            0
        );
                    ViewStyleHelper.applyMargins(
                            this.ivBackground,
                            0,
                            
                            245,
                            0,
                            0
        );
        }
    }
}
