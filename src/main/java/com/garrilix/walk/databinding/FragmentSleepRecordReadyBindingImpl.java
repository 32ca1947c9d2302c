/*
 * Binds the sleep-record "ready" layout to typed fields. Two static tables tell the mapper where
 * each view and the included white title bar go in a six-slot array, and the constructor casts
 * those slots into the base class fields. A dirty-flag word, read and written only under a lock on
 * this object, records whether a rebind is pending. The included title bar is observed as field 0,
 * and this binding passes its invalidations, pending checks, lifecycle owner and rebinds on to it.
 * The rebind pass here only rebinds that title bar.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.library_mvvm.R;
import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.BR;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment;

public class FragmentSleepRecordReadyBindingImpl extends FragmentSleepRecordReadyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: index 0 is the root, 1 is the included title bar's binding, and 2 to 5 are
        // the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root view (slot 0) includes title_bar_white, and the binding for it is placed in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_white"},
            new int[] {1},
            new int[] {R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.walk.R.id.statusBar, 2);
        sViewsWithIds.put(com.garrilix.walk.R.id.contentIv, 3);
        sViewsWithIds.put(com.garrilix.walk.R.id.subTitleTv, 4);
        sViewsWithIds.put(com.garrilix.walk.R.id.startBtn, 5);
    }

    public FragmentSleepRecordReadyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-slot array using the two tables
        // above, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSleepRecordReadyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the title bar. The slot order
        // must match the base constructor's parameters: for example, slot 3 is the content image
        // and slot 5 the start button.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TitleBarWhiteBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ShapeTextView) bindings[5]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[4]
            );
        // Links the title bar binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.includedTitleBar);
        // Clears the marker tag that the mapper used on the root layout.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first frame after construction binds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Assigning it replaces the initial all-ones value,
                // while title bar changes add 0x1.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the include as well, so both bindings report pending work until the next
        // pass.
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set; otherwise the title bar is asked about its own
            // state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.proxyClick, and any other id gives false. A non-null value of
        // another type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.proxyClick == variableId) {
            setClickHandler((SleepRecordReadyFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable SleepRecordReadyFragment.ClickProxy ClickHandler) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the title bar, so both bindings observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field (the title bar), and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true so a rebind is scheduled.
        // A single-property change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the work, so any invalidation during the pass sets bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
