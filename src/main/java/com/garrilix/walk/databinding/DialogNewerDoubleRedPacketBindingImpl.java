/*
 * Binds the new-user double red packet dialog layout to two variables, a click handler and a pay
 * type. The constructor maps the inflated view tree into an index array, hands the views to the
 * base class, creates two click callbacks and marks everything dirty. Setters raise a dirty bit
 * under the object lock and request a rebind. executeBindings later takes and clears those bits.
 * On a full rebind it attaches the click listeners, and on a pay type change or full rebind it
 * swaps the money text's start icon. Clicks return through _internalCallbackOnClick, which reads
 * the current listener only when the click happens.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

public class DialogNewerDoubleRedPacketBindingImpl extends DialogNewerDoubleRedPacketBinding implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 4 to 15 of the bindings array; slots 0 to 3 hold the root and
     * the views found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_only_newer_tip, 7);
        sViewsWithIds.put(R.id.cl_main_take, 8);
        sViewsWithIds.put(R.id.tv_btn_double, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.v_line_three, 11);
        sViewsWithIds.put(R.id.lav_finger_guide, 12);
        sViewsWithIds.put(R.id.v_line_two, 13);
        sViewsWithIds.put(R.id.tv_count_down_num, 14);
        sViewsWithIds.put(R.id.fl_ad_container, 15);
    }

    /**
     * Root layout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with source id 2, attached to tvBtnDouble in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener with source id 1, attached to takeButton in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogNewerDoubleRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 16 is one more than the highest slot index, 15, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogNewerDoubleRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched; the casts must follow
        // the base constructor's parameter order, so moving a view to another slot means changing
        // both lists.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that located these views during mapBindings, before setRootTag links the
        // root to this binding.
        this.takeButton.setTag(null);
        this.tvBtnDouble.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
        // Built after the super call because they capture this; the id given is the value
        // _internalCallbackOnClick switches on.
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Ensures the first executeBindings attaches the listeners and sets the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialogListener == variableId) {
            setDialogListener((com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog.RedPacketClickHandler) variable);
        }
        else if (BR.payType == variableId) {
            setPayType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogListener(@Nullable com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog.RedPacketClickHandler DialogListener) {
        this.dialogListener = DialogListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogListener);
        super.requestRebind();
    }
    @Override
    public void setPayType(@Nullable java.lang.Integer PayType) {
        this.payType = PayType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payType);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer payType = this.payType;
        int androidxDatabindingViewDataBindingSafeUnboxPayType = 0;
        boolean payTypeEqualsOne = false;
        android.graphics.drawable.Drawable tvMoneyDrawableStart = null;

        if ((dirtyFlags & 0x6L) != 0) {

                    // safeUnbox turns a null payType into 0, so null takes the same branch as 0 or
                    // 2; only payType 1 makes payTypeEqualsOne true.
                    androidxDatabindingViewDataBindingSafeUnboxPayType = androidx.databinding.ViewDataBinding.safeUnbox(payType);
                    payTypeEqualsOne = (androidxDatabindingViewDataBindingSafeUnboxPayType) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(payTypeEqualsOne) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // pay type 1 shows the WeChat icon, any other value the Alipay icon
                    tvMoneyDrawableStart = AppCompatResources.getDrawable(tvMoney.getContext(), payTypeEqualsOne ? R.drawable.icon_wechat_green : R.drawable.ic_small_alipay);
        }
        // Listeners are set only on a full rebind; mCallback1 and mCallback2 are final, so later
        // setter calls never need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.takeButton.setOnClickListener(mCallback1);
            this.tvBtnDouble.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon is applied here, after the listener step, and only when bit 0x2 or 0x4 was
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvMoney, tvMoneyDrawableStart);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is takeButton, which calls onReceiveClick, and 2 is tvBtnDouble, which calls
        // onCountDownClick. When the listener is null, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean dialogListenerJavaLangObjectNull = false;
                com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog.RedPacketClickHandler dialogListener = this.dialogListener;

                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {

                    dialogListener.onReceiveClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean dialogListenerJavaLangObjectNull = false;
                com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog.RedPacketClickHandler dialogListener = this.dialogListener;

                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {

                    dialogListener.onCountDownClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
