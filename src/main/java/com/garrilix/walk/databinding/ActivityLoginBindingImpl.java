package com.garrilix.walk.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ImageLoader;

/**
 * Binds activity_login: mboundView1 shows the image at vm.inputText, mboundView2 the text of
 * vm.highestText; both LiveData values are observed.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 the bound views found by their tags; the views
        // found by id follow in slots 3 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 3);
        sViewsWithIds.put(R.id.tv_btn_jump, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.iv_badge, 6);
        sViewsWithIds.put(R.id.scl_alipay_login, 7);
        sViewsWithIds.put(R.id.iv_withdraw_badge, 8);
        sViewsWithIds.put(R.id.dctv_wechat_login, 9);
        sViewsWithIds.put(R.id.gp_wechat_login, 10);
        sViewsWithIds.put(R.id.tv_login_tip, 11);
        sViewsWithIds.put(R.id.cb_protocol, 12);
        sViewsWithIds.put(R.id.tv_protocol, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array and must stay one above the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData observation slots: 0 vm.inputText, 1 vm.highestText.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // The layout tags were only needed by mapBindings to find these views, so they are cleared
        // and the views' tags are free afterwards.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Keeps this binding on the root view so that a later bind or lookup on that view finds
        // it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, but 0x8 is in both 0xd and 0xe, so the next pass re-reads
                // and re-registers both LiveData values.
                mDirtyFlags = 0x8L;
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
        // Any id other than BR.vm is refused, and the false return tells the caller that this
        // layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.garrilix.jxjb.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.jxjb.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both LiveData masks, so a new view model re-reads and re-registers both.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmHighestText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInputText(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputText, int fieldId) {
        // Only a whole-value change, BR._all, marks the field dirty. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHighestText(androidx.lifecycle.MutableLiveData<java.lang.String> VmHighestText, int fieldId) {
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
            // Flags are read and cleared under the same lock. A change that arrives during this
            // pass sets new flags, and the next pass handles them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.jxjb.viewmodel.LoginViewModel vm = mVm;
        java.lang.String vmInputTextGetValue = null;
        java.lang.String vmHighestTextGetValue = null;

        // 0xf covers all four flags; with none set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmInputText = null;
                if (vm != null) {
                    // read vm.inputText
                    vmInputText = vm.getInputText();
                }
                // This runs even when vm or inputText is null, so a new or null view model drops
                // the old observer.
                updateLiveDataRegistration(0, vmInputText);
                if (vmInputText != null) {
                    // read vm.inputText.getValue()
                    vmInputTextGetValue = vmInputText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmHighestText = null;
                if (vm != null) {
                    // read vm.highestText
                    vmHighestText = vm.getHighestText();
                }
                // As with slot 0, registration runs on null so the observer of a replaced
                // highestText is removed.
                updateLiveDataRegistration(1, vmHighestText);
                if (vmHighestText != null) {
                    // read vm.highestText.getValue()
                    vmHighestTextGetValue = vmHighestText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
                // An empty address loads nothing and keeps the image as it is.
                if (!TextUtils.isEmpty(vmInputTextGetValue)) {
                    ImageLoader.INSTANCE.load(this.mboundView1.getContext(), vmInputTextGetValue, this.mboundView1);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Unlike the image, the text is cleared when vm, highestText or its value is null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmHighestTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.inputText
        flag 1 (0x2L): vm.highestText
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
