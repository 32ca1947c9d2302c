/*
 * Concrete binding for about_layout. sViewsWithIds assigns slots 1 to 9 to the nine ids, and
 * mapBindings fills a 10-slot array with the root RelativeLayout in slot 0. The private
 * constructor casts the slots into the superclass parameters, which keeps none of them. No
 * variables or observed fields exist, so the only state is mDirtyFlags under synchronized(this):
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings resets it to 0 without
 * changing views.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class AboutLayoutBindingImpl extends AboutLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // If one of these ids is missing from the layout, its slot stays null, and the matching
        // cast passes null on to the superclass.
        sViewsWithIds.put(R.id.about_head, 1);
        sViewsWithIds.put(R.id.about_back, 2);
        sViewsWithIds.put(R.id.about_icon, 3);
        sViewsWithIds.put(R.id.appname, 4);
        sViewsWithIds.put(R.id.soft_versionName, 5);
        sViewsWithIds.put(R.id.destroyAccountBtn, 6);
        sViewsWithIds.put(R.id.companyName, 7);
        sViewsWithIds.put(R.id.copyright, 8);
        sViewsWithIds.put(R.id.tv_record_number, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[2] (about_back) is passed first as aboutBack, and bindings[1]
        // (about_head) second as aboutHead.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
