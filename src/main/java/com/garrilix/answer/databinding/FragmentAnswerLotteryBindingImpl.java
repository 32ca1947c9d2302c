package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BindingFields;
import com.garrilix.answer.R;

import unnamed.ClickDispatcher;

/**
 * Binds fragment_answer_lottery: the draw button's text, the draws left and their tip from the
 * view model's LiveData (observed); the draw button calls click.onLotteryClick(), the back arrow
 * click.finishActivity().
 */
public class FragmentAnswerLotteryBindingImpl extends FragmentAnswerLotteryBinding implements ClickDispatcher.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without a binding expression are found by id. Each value is a slot in the bindings
        // array, so 1 to 4 must match the indexes the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAdContainer, 1);
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.ivVideoIcon, 3);
        sViewsWithIds.put(R.id.wheelSurfView, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentAnswerLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: 0 is the root, 1 to 4 come from the id map above, and 5 to 9 are the
        // views the layout tags for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAnswerLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the LiveData slots 0 to 2 observed in executeBindings.
        // onFieldChange rejects any other slot id.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (com.garrilix.common.widget.StrokeTextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.garrilix.common.widget.wheelsurfview.WheelSurfView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find these views are cleared, so the views' own tags start empty.
        this.mboundView0.setTag(null);
        this.btnLottery.setTag(null);
        this.ivBack.setTag(null);
        this.tvLotteryStroke.setTag(null);
        this.tvSurplusCount.setTag(null);
        this.tvSurplusTip.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are what _internalCallbackOnClick switches on; keep both places in step.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 5 (0x20) is the bit executeBindings tests before it attaches the two click
            // listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingFields.vm == variableId) {
            setVm((com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel) variable);
            return true;
        } else if (BindingFields.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Every text mask (0x9, 0xa, 0xc) includes 0x8. A new view model therefore re-reads
            // and re-observes all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingFields.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click) {
        this.mClick = click;
        synchronized (this) {
            // No mask in executeBindings tests 0x10. The listeners read mClick at click time, so a
            // new handler works without a rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingFields.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notices for slots 0 to 2 mark anything dirty. Returning false
        // requests no rebind.
        if (fieldId != BindingFields._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // For example, slot 1 (the surplus count text) sets 0x2, which the 0xa mask picks up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, so a flag set during this pass stays for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel vm = mVm;
        String vmLotteryButtonTextGetValue = null;
        String vmSurplusCountTextGetValue = null;
        String vmSurplusTipTextGetValue = null;

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.lifecycle.MutableLiveData<String> vmLotteryButtonText = vm != null ? vm.getLotteryButtonText() : null;
            // Moves slot 0's observer to the current LiveData, or drops it when the view model or
            // getter gives null; the text then binds as null.
            updateLiveDataRegistration(0, vmLotteryButtonText);
            if (vmLotteryButtonText != null) {
                vmLotteryButtonTextGetValue = vmLotteryButtonText.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.lifecycle.MutableLiveData<String> vmSurplusCountText = vm != null ? vm.getSurplusCountText() : null;
            updateLiveDataRegistration(1, vmSurplusCountText);
            if (vmSurplusCountText != null) {
                vmSurplusCountTextGetValue = vmSurplusCountText.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.lifecycle.MutableLiveData<String> vmSurplusTipText = vm != null ? vm.getSurplusTipText() : null;
            updateLiveDataRegistration(2, vmSurplusTipText);
            if (vmSurplusTipText != null) {
                vmSurplusTipTextGetValue = vmSurplusTipText.getValue();
            }
        }
        // Views are written only after all values are read, each under the same mask as its read.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLotteryStroke, vmLotteryButtonTextGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurplusCount, vmSurplusCountTextGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurplusTip, vmSurplusTipTextGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnLottery.setOnClickListener(mCallback1);
            this.ivBack.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once. Clicks before setClick, or after click is set to null, do nothing.
        com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click = mClick;
        if (click == null) {
            return;
        }
        if (sourceId == 1) {
            click.onLotteryClick();
        } else if (sourceId == 2) {
            click.finishActivity();
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lotteryButtonText
        flag 1 (0x2L): vm.surplusCountText
        flag 2 (0x4L): vm.surplusTipText
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
