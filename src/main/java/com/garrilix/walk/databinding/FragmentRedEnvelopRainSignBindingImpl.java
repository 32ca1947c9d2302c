/*
 * Concrete binding for the sign layout. mapBindings gathers 23 views into an array, and the
 * private constructor passes them to the base fields and keeps the root in its own field. Each
 * binding pass sizes or offsets five views with fixed numbers through ViewStyleHelper. A single
 * dirty bit, read and written under a lock on the binding, ties invalidateAll, hasPendingBindings
 * and executeBindings together. The values are applied on the first pass and again after each
 * invalidateAll.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.ViewStyleHelper;

public class FragmentRedEnvelopRainSignBindingImpl extends FragmentRedEnvelopRainSignBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Ids without binding expressions map to slots 6 to 22. Slots 0 to 5 hold the root and the
     * five tagged views that executeBindings styles.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.sign_first_layout, 6);
        viewIdMap.put(R.id.avatar_iv, 7);
        viewIdMap.put(R.id.flag_iv, 8);
        viewIdMap.put(R.id.tag_iv, 9);
        viewIdMap.put(R.id.money_tv, 10);
        viewIdMap.put(R.id.unit_tv, 11);
        viewIdMap.put(R.id.sign_second_layout, 12);
        viewIdMap.put(R.id.result_avatar_iv, 13);
        viewIdMap.put(R.id.close_iv, 14);
        viewIdMap.put(R.id.result_tag_iv, 15);
        viewIdMap.put(R.id.result_test_money_tv, 16);
        viewIdMap.put(R.id.result_money_tv, 17);
        viewIdMap.put(R.id.result_unit_tv, 18);
        viewIdMap.put(R.id.result_right_money_tv, 19);
        viewIdMap.put(R.id.result_right_unit_tv, 20);
        viewIdMap.put(R.id.ensure_tv, 21);
        viewIdMap.put(R.id.tt_ad_container, 22);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The base class declares no root field, so the root is kept here; it comes from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentRedEnvelopRainSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the largest slot, 22; a new id mapped past that needs this count
        // raised, or its slot will not exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    private FragmentRedEnvelopRainSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type expected at that constructor position, and a mismatched
        // view type throws ClassCastException here.
        super(bindingComponent, root, 0,
                (com.garrilix.walk.widget.RoundedImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (com.hjq.shape.view.ShapeTextView) bindings[21]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (com.garrilix.walk.widget.RoundedImageView) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[15]
                , (com.garrilix.common.widget.NumberFlipView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the binding tags the layout processor put on the root and the tagged views,
        // freeing the view tag for other code.
        this.ivBackground.setTag(null);
        // Assigned only after super returns, because Java allows no field of this class to be set
        // before the base constructor has run.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSignBadge.setTag(null);
        this.ivDecor.setTag(null);
        this.tvUnit.setTag(null);
        this.tvSignStatus.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) finds it, then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single bit executeBindings tests.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variableId; no value is stored, because this binding has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag in one locked step, so an invalidateAll during the pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Here only the second numeric argument is nonzero, as with tvSignStatus
                    // below; ivDecor and tvUnit set the first one instead.
                    ViewStyleHelper.applyMargins(
                            this.ivBackground,
                            0,
                            
                            210,
                            0,
                            0
        );
                    // applySize takes three numbers after the view, where applyMargins takes four;
                    // only the middle one is nonzero here.
                    ViewStyleHelper.applySize(
                            this.ivSignBadge,
                            0,
                            
                            317,
                            0
        );
                    ViewStyleHelper.applyMargins(
                            this.ivDecor,
                            35,
                            
                            0,
                            0,
                            0
        );
                    ViewStyleHelper.applyMargins(
                            this.tvUnit,
                            42,
                            
                            0,
                            0,
                            0
        );
                    ViewStyleHelper.applyMargins(
                            this.tvSignStatus,
                            0,
                            
                            273,
                            0,
                            0
        );
        }
    }
}
