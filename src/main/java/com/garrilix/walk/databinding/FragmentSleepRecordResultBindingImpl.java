/*
 * Concrete binding for the sleep-record result layout. Static tables place the root scroll view,
 * the inner root layout, the included title bar and eight views with ids into an eleven-slot
 * array, which the constructor casts into the base fields. The title bar binding is observed field
 * 0: a whole-object change sets a dirty bit. Invalidation, pending checks, the lifecycle owner and
 * rebinding are all passed on to it. setVariable routes the viewModel and proxyClick ids to the
 * two setters, and the rebind pass clears the flags and rebinds only the title bar.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.R;
import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.walk.BR;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment;
import com.garrilix.walk.sleep.viewmodel.RecordViewModel;

public class FragmentSleepRecordResultBindingImpl extends FragmentSleepRecordResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the scroll-view root, 1 the inner root layout, 2 the title bar
        // binding, and 3 to 10 the views by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under slot 1 rather than the root, so the title_bar_white binding lands
        // in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"title_bar_white"},
            new int[] {2},
            new int[] {R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.walk.R.id.statusBar, 3);
        sViewsWithIds.put(com.garrilix.walk.R.id.topRv, 4);
        sViewsWithIds.put(com.garrilix.walk.R.id.resultHintTv, 5);
        sViewsWithIds.put(com.garrilix.walk.R.id.contentLay, 6);
        sViewsWithIds.put(com.garrilix.walk.R.id.emptyIv, 7);
        sViewsWithIds.put(com.garrilix.walk.R.id.emptyTv, 8);
        sViewsWithIds.put(com.garrilix.walk.R.id.resultRv, 9);
        sViewsWithIds.put(com.garrilix.walk.R.id.tt_express_container, 10);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentSleepRecordResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all eleven slots in one walk of the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSleepRecordResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: slots 6, 7, 8, 2, 1, 5, 9, 3, 4, 10. One
        // local field is kept for the title bar.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TitleBarWhiteBinding) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[9]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (FrameLayout) bindings[10]
            );
        setContainedBinding(this.titleBar);
        this.rootLayout.setTag(null);
        // The root has no id, so it is reached only through slot 0, which lets its marker tag be
        // cleared here.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame binds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and assigning it replaces the initial all-ones
                // value. Title bar changes use 0x1.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the include too, so it also reports pending work until the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set, or if the title bar has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.proxyClick is routed to setPresenter with a cast to ResultPresenter, so a non-null
        // value of another type throws ClassCastException. Ids other than the two checked return
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecordViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setPresenter((SleepRecordResultFragment.ResultPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecordViewModel ViewModel) {
    }

    @Override
    public void setPresenter(@Nullable SleepRecordResultFragment.ResultPresenter Presenter) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the title bar observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the title bar, is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only BR._all, a change of the whole title bar binding, sets 0x1 and returns true, which
        // schedules a rebind.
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
            // Clears the flags under the lock before rebinding, so invalidations arriving during
            // the pass are kept for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
