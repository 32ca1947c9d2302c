package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

/**
 * Binds fragment_withdraw. The balance header (slot 1) and the bottom task layout (slot 2) are
 * included bindings; the presenter goes on to the bottom layout as its handler. Tapped views:
 * close (3) onCashoutClick, rules (4) onRuleClick, records (5) onDataClick, submit (6) onEarnClick.
 */
public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root at 0, the includes at 1 and 2, tagged views 3 to 6, and views found
        // by id 7 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three arrays are parallel, holding one include name, slot and layout per position,
        // and all of them sit under the root at slot 0.
        sIncludes.setIncludes(0,
            new String[] {"withdraw_top_layout", "withdraw_bottom_layout"},
            new int[] {1, 2},
            new int[] {R.layout.withdraw_top_layout, R.layout.withdraw_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.earn_tip, 10);
    }
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must match the IncludedLayouts size and stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the bottom layout, 1 the top layout.
        super(bindingComponent, root, 2
            , (com.garrilix.walk.databinding.WithdrawBottomLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.garrilix.walk.databinding.WithdrawTopLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Registers each include as a child of this binding, so its bind runs through
        // executeBindingsOn here.
        setContainedBinding(this.bottomLayout);
        setContainedBinding(this.topLayout);
        this.ivSubmit.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone both attaches the listeners and, through the 0xc mask, hands the
                // presenter to the bottom layout.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated as well, so a full rebind refreshes the header and the
        // bottom layout.
        topLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            // A value of the wrong type throws ClassCastException on the cast.
            setPresenter((com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // On the next bind, 0x4 passes this presenter, or null, to bottomLayout.setHandler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner as this binding for any LiveData expressions
        // they observe.
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) of field 0, the bottom layout, or field 1, the top
        // layout, marks a bit. Returning false for anything else requests no rebind.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= (localFieldId == 0 ? 0x1L : 0x2L);
            }
            return true;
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
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy presenter = mPresenter;
        // 0xc is a presenter change (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.bottomLayout.setHandler(presenter);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.ivSubmit.setOnClickListener(mCallback4);
        }
        // The includes are bound after this layout's own work, so the bottom layout sees its new
        // handler in the same pass.
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once, so a concurrent setPresenter(null) cannot clear it between check and call.
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickProxy presenter = mPresenter;
        // Taps that come before setPresenter are ignored.
        if (presenter == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                presenter.onCashoutClick();
                break;
            }
            case 2: {
                presenter.onRuleClick();
                break;
            }
            case 3: {
                presenter.onDataClick();
                break;
            }
            case 4: {
                presenter.onEarnClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomLayout
        flag 1 (0x2L): topLayout
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
