/*
 * Binds the extra-video gold result dialog, which declares no variables and contains one included
 * layout, the guide finger. Building fills nineteen slots from the view tree, with the include's
 * binding in slot 2, inside the container at slot 1. That child binding is registered as local
 * field 0 of this binding. Invalidation, pending checks, the lifecycle owner and each bind pass
 * are forwarded to the child, so refreshing this binding also refreshes the include.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BindingFields;
import com.garrilix.answer.R;

public class DialogExtraVideoGoldResultBindingImpl extends DialogExtraVideoGoldResultBinding {

    private long mDirtyFlags = -1L;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen covers slot 0, the root, through slot 18.
        sIncludes = new IncludedLayouts(19);
        // The view in slot 1 holds one include, tagged layer_guide_finger and inflated from
        // R.layout.layer_guide_finger. Its binding goes into slot 2.
        sIncludes.setIncludes(1
                , new String[]{"layer_guide_finger"}
                , new int[]{2}
                , new int[]{R.layout.layer_guide_finger});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 18 must match the indexes the private constructor reads. For example,
        // userMoneyTv is slot 18, the last view argument.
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

    @NonNull
    private final ConstraintLayout mRootLayout;

    public DialogExtraVideoGoldResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this binding's full-refresh bit. 0x1 is reserved for changes reported by the
            // included binding.
            mDirtyFlags = 2L;
        }
        // Invalidating the child as well keeps its views refreshed along with this binding.
        layerGuideFinger.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so executing this binding's pending
        // bindings also flushes the child.
        if (layerGuideFinger.hasPendingBindings()) {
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
        // Local field 0 is the included binding, which is why 1 is passed as the field count to
        // the super constructor. Other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onFingerChange((LayerGuideFingerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFingerChange(LayerGuideFingerBinding object, int fieldId) {
        // Only a whole-object change marks this binding dirty. Returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == BindingFields._all) {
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's own flags. This binding
        // has no view updates of its own.
        executeBindingsOn(layerGuideFinger);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the include observes with the same owner as the dialog.
        layerGuideFinger.setLifecycleOwner(lifecycleOwner);
    }

    private DialogExtraVideoGoldResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (com.garrilix.answer.databinding.LayerGuideFingerBinding) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (com.garrilix.common.widget.bar.StripeProgressBar) bindings[16]
                , (android.view.View) bindings[17]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.TextView) bindings[18]
        );
        this.layoutRoot.setTag(null);
        // Links the include to this binding so that the include's rebind requests go through this
        // binding.
        setContainedBinding(this.layerGuideFinger);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind for this binding and the include together.
        invalidateAll();
    }

}
