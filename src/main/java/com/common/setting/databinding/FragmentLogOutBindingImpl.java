package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.common.setting.BR;
import com.common.setting.R;

import unnamed.ClickCallback;

/**
 * Binds fragment_log_out: mboundView1, the check box, shows vm.logOutStatus and calls
 * click.toggleChecked(); mboundView2, the button, is enabled by vm.logOutStatus and calls
 * click.showLogOutTips(). The LiveData and the included title bar are observed.
 */
public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 and 2 the bound box and button, 3 the title bar include, 4
        // the web view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in the root, index 0, and its binding goes to slot 3.
        sIncludes.setIncludes(0,
            new String[] {"tool_include_title"},
            new int[] {3},
            new int[] {R.layout.tool_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentLogOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 must equal the slot count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLogOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots: 0 the included title bar, 1 vm.logOutStatus.
        super(bindingComponent, root, 2
            , (ToolIncludeTitleBinding) bindings[3]
            , (com.garrilix.common.webview.JLWebView) bindings[4]
            );
        // Links includeTitle to this binding, so its changes arrive through observation slot 0 in
        // onChangeIncludeTitle.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Source ids 1 and 2 pick the box and the button in _internalCallbackOnClick.
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It lies in mask 0x16, so the first pass also reads
                // vm and sets the box and the button.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so its views bind in the same pass.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here as well.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one setter can run. Ids other than vm and click return false.
        if (BR.vm == variableId) {
            setVm((com.common.setting.ui.viewmodel.LogOutViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.common.setting.ui.fragment.ToolLogOutFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.common.setting.ui.viewmodel.LogOutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in the LiveData mask, so a new view model re-reads and re-registers it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.common.setting.ui.fragment.ToolLogOutFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The listeners read mClick at click time, so a new handler needs no rebind of views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((ToolIncludeTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmLogOutStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(ToolIncludeTitleBinding IncludeTitle, int fieldId) {
        // The include's change sets 0x1, which is in no mask below. It only leads to the rebind
        // that runs executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLogOutStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLogOutStatus, int fieldId) {
        // LiveData changes arrive as BR._all. Bit 0x2 re-reads the value without changing the
        // registration to a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // mVm is read once, so a single pass works on one model even if setVm runs meanwhile.
        com.common.setting.ui.viewmodel.LogOutViewModel vm = mVm;
        boolean vmLogOutStatusGetBooleanUnbox = false;

        // 0x16 is the LiveData bit 0x2, the view model 0x4 and the full rebind 0x10.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLogOutStatus = null;
            java.lang.Boolean vmLogOutStatusGet = null;
            if (vm != null) {
                // read vm.logOutStatus
                vmLogOutStatus = vm.getLogOutStatus();
            }
            // This runs even with null, so a null vm or a null logOutStatus drops the observer on
            // the previous LiveData.
            updateLiveDataRegistration(1, vmLogOutStatus);
            if (vmLogOutStatus != null) {
                // read vm.logOutStatus.getValue()
                vmLogOutStatusGet = vmLogOutStatus.getValue();
            }
            // safeUnbox turns an unset value into false: the box is clear and the button off.
            vmLogOutStatusGetBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmLogOutStatusGet);
        }
        // Listeners are attached on a full invalidate only.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // For example, a value of true checks the box and enables the button. False or an unset
        // value clears the box and disables the button.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmLogOutStatusGetBooleanUnbox);
            this.mboundView2.setEnabled(vmLogOutStatusGetBooleanUnbox);
        }
        // The include's pending bindings run after this layout's own, in the same pass.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The handler is read once per click. If it is null the click does nothing.
        com.common.setting.ui.fragment.ToolLogOutFragment.ProxyClick click = mClick;
        // Source ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {
                if ((click) != null) {
                    click.toggleChecked();
                }
                break;
            }
            case 2: {
                if ((click) != null) {
                    click.showLogOutTips();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): vm.logOutStatus
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
