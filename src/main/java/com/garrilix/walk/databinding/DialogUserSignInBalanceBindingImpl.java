package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

/**
 * Binds dialog_user_sign_in_balance. The confirm image, the rule link and both close buttons
 * forward their clicks to the click handler; the dialog sets the texts and visibilities itself.
 */
public class DialogUserSignInBalanceBindingImpl extends DialogUserSignInBalanceBinding implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings receives null and only tags and ids place views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the clickable views, tagged binding_1 to binding_4.
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 have no expressions and are found by id; the array size of 10 passed to
        // mapBindings must stay one above the highest slot.
        sViewsWithIds.put(R.id.iv_tomorrow, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
        sViewsWithIds.put(R.id.tv_count_down_num, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public DialogUserSignInBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogUserSignInBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the ad
        // container in slot 9 comes first. Zero local fields means no observable is watched.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            );
        // Once the views are mapped, their binding tags are cleared, which leaves the tags free
        // for other uses.
        this.ivCloseOne.setTag(null);
        this.ivCloseTwo.setTag(null);
        this.ivConfirm.setTag(null);
        this.tvGoRule.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each callback carries its source id, which _internalCallbackOnClick switches on.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        // Schedules the first bind, which is the one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending variable bits are replaced by flag 3
                // alone.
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
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((UserSignInBalanceDialog.ClickHandler) variable);
        }
        else if (BR.dialogType == variableId) {
            setDialogType((Integer) variable);
        }
        else if (BR.withdrawable == variableId) {
            setWithdrawable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable UserSignInBalanceDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings reads only 0x8, so this rebind changes no view; the new handler
            // takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setDialogType(@Nullable Integer DialogType) {
        this.mDialogType = DialogType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialogType);
        super.requestRebind();
    }
    @Override
    public void setWithdrawable(@Nullable Boolean Withdrawable) {
        this.mWithdrawable = Withdrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.withdrawable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs meanwhile ORs
            // into a fresh value and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind only; each click reads the handler at call time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivCloseOne.setOnClickListener(mCallback1);
            this.ivCloseTwo.setOnClickListener(mCallback2);
            this.ivConfirm.setOnClickListener(mCallback3);
            this.tvGoRule.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        UserSignInBalanceDialog.ClickHandler clickHandler = mClickHandler;
        // Clicks that arrive before a handler is set, or after it is set to null, are dropped.
        if (clickHandler == null) {
            return;
        }
        switch(sourceId) {
            // Both close buttons lead to the same action.
            case 1:
            case 2: {
                clickHandler.onCloseClick();
                break;
            }
            case 3: {
                clickHandler.onConfirmClick();
                break;
            }
            case 4: {
                clickHandler.onRuleClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): dialogType
        flag 2 (0x4L): withdrawable
        flag 3 (0x8L): null
    flag mapping end*/
}
