/*
 * Binds the random-gold result dialog and owns the binding of one included layout, the
 * finger-guide layer. The constructor maps 19 slots from the view tree and passes them to the
 * parent in its parameter order. It then registers the included binding as a contained binding and
 * requests a first rebind. Invalidation, the pending-bindings check, rebinds and the lifecycle
 * owner are all forwarded to that nested binding. This binding sets no variables of its own; a
 * layerGuide change in the included binding only sets a dirty bit before the nested binding is
 * executed.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class DialogRandomGoldResultBindingImpl extends DialogRandomGoldResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 19 slots. setIncludes(1, ...) records that the view in slot 1 holds the
        // layer_guide_finger_answer include, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
            new String[]{"layer_guide_finger_answer"},
            new int[]{2},
            new int[]{R.layout.layer_guide_finger_answer});
        // Slots 3 to 18 are found by view id. Slot 0 is the root, slot 1 the include's container
        // and slot 2 the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popLightIv, 3);
        sViewsWithIds.put(R.id.topGoldIv, 4);
        sViewsWithIds.put(R.id.goldTv, 5);
        sViewsWithIds.put(R.id.doubleBtnLay, 6);
        sViewsWithIds.put(R.id.ivDouble, 7);
        sViewsWithIds.put(R.id.doubleBtnIv, 8);
        sViewsWithIds.put(R.id.doubleTagPositionView, 9);
        sViewsWithIds.put(R.id.tagLay, 10);
        sViewsWithIds.put(R.id.tagTv, 11);
        sViewsWithIds.put(R.id.tt_express_container, 12);
        sViewsWithIds.put(R.id.titleIv, 13);
        sViewsWithIds.put(R.id.closeCountDownTv, 14);
        sViewsWithIds.put(R.id.closeIv, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.progressIndexView, 17);
        sViewsWithIds.put(R.id.userMoneyTv, 18);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogRandomGoldResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // 19 covers slots 0 through 18 after mapBindings resolves both the id map and the include.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 19, sIncludes, sViewsWithIds));
    }

    private DialogRandomGoldResultBindingImpl(DataBindingComponent bindingComponent, View rootView,
                                              Object[] bindings) {
        // The 1 declares one observed local field, index 0, which is why onFieldChange handles
        // only localFieldId 0.
        super(bindingComponent, rootView, 1
            , (TextView) bindings[14]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (View) bindings[9]
            , (TextView) bindings[5]
            , (LayerGuideFingerAnswerBinding) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (StripeProgressBar) bindings[16]
            , (View) bindings[17]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[18]
            );
        this.rootLayout.setTag(null);
        // Marks this binding as the containing binding of the included one.
        setContainedBinding(this.layerGuideBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation. The nested binding is invalidated too, so a full
            // rebind refreshes both.
            mDirtyFlags = 0x2L;
        }
        layerGuideBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding's flags or the included binding's are set.
        if (layerGuideBinding.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            // Local field 0 is the included binding. Any other local id returns false.
            case 0: {
                return onChangeLayerGuideFingerAnswer((LayerGuideFingerAnswerBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLayerGuideFingerAnswer(LayerGuideFingerAnswerBinding LayerGuideFingerAnswer, int fieldId) {
        // Only the layerGuide property sets bit 0x1 and returns true. Other property ids return
        // false, meaning this binding has nothing to rebind for them.
        if (fieldId == BR.layerGuide) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read, because no view here depends on them; the pass
            // only drives the nested binding.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within this same pass.
        ViewDataBinding.executeBindingsOn(layerGuideBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes lifecycle-aware data with the same owner as
        // this one.
        layerGuideBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layerGuide
        flag 1 (0x2L): null
    flag mapping end*/
}
