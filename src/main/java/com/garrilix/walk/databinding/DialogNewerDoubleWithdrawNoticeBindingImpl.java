/*
 * Concrete binding for the withdraw-notice dialog. It maps the inflated tree into 14 slots and
 * passes them to DialogNewerDoubleWithdrawNoticeBinding, which keeps seven, then styles the notice
 * text from the pay type. Setters raise a dirty bit and request a rebind, and executeBindings
 * clears the bits. On a full rebind it attaches the close and action listeners; on a pay type
 * change or full rebind it sets the notice text's icon, color and label. Clicks reach
 * _internalCallbackOnClick, which forwards them to the current handler if one is set.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

public class DialogNewerDoubleWithdrawNoticeBindingImpl extends DialogNewerDoubleWithdrawNoticeBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids for slots 4 to 13; slots 0 to 3 hold the root, closeImage, noticeText and
     * actionButton, the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scl_main, 4);
        sViewsWithIds.put(R.id.tv_newer_red_auto_to_account, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.stv_bg_withdraw_info, 7);
        sViewsWithIds.put(R.id.tv_account_info_title, 8);
        sViewsWithIds.put(R.id.tv_account_info_content, 9);
        sViewsWithIds.put(R.id.v_line_one, 10);
        sViewsWithIds.put(R.id.tv_count_down_num, 11);
        sViewsWithIds.put(R.id.fl_ad_container, 12);
        sViewsWithIds.put(R.id.lav_finger, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 2, attached to actionButton in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to closeImage in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogNewerDoubleWithdrawNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, one above the highest index 13 used for lav_finger.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogNewerDoubleWithdrawNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes actionButton, 12 adContainer, 1 closeImage, 2 noticeText, 11
        // countDownText, 6 moneyText and 4 backgroundView; the Lottie view, info views and line
        // view are passed in but the base keeps no field for them.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Clears the tags on slots 0 to 3 before setRootTag links the root to this binding.
        this.actionButton.setTag(null);
        this.closeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeText.setTag(null);
        setRootTag(root);
        // Created after super because they capture this.
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x4, which covers the listener step and, through the
                // 0x6 mask, the pay type styling.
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
            setDialogListener((com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog.WithdrawNoticeClickHandler) variable);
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
    public void setDialogListener(@Nullable com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog.WithdrawNoticeClickHandler DialogListener) {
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
        long dirtyFlags = 0;
        // Swaps out the bits under the lock, so a setter that runs during this pass leaves its bit
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer payType = this.payType;
        int androidxDatabindingViewDataBindingSafeUnboxPayType = 0;
        java.lang.String noticeTextText = null;
        int noticeTextColor = 0;
        android.graphics.drawable.Drawable noticeTextDrawableStart = null;
        boolean payTypeEqualsOne = false;

        if ((dirtyFlags & 0x6L) != 0) {

                    // safeUnbox maps null to 0. For example, payType 1 gives
                    // ic_newer_notice_wechat, color_1CBB20 and the first label, while 0, 2 or null
                    // gives ic_small_alipay, color_1576FB and the second label.
                    androidxDatabindingViewDataBindingSafeUnboxPayType = androidx.databinding.ViewDataBinding.safeUnbox(payType);
                    payTypeEqualsOne = (androidxDatabindingViewDataBindingSafeUnboxPayType) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(payTypeEqualsOne) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // pay type 1 selects the WeChat look, any other value the Alipay look
                    noticeTextDrawableStart = AppCompatResources.getDrawable(noticeText.getContext(), payTypeEqualsOne ? R.drawable.ic_newer_notice_wechat : R.drawable.ic_small_alipay);
                    // getColorFromResource resolves the color through noticeText's own context.
                    noticeTextColor = payTypeEqualsOne ? getColorFromResource(noticeText, R.color.color_1CBB20):getColorFromResource(noticeText, R.color.color_1576FB);
                    // Picks one of two fixed labels using the same flag.
                    noticeTextText = payTypeEqualsOne ? "\u5fae\u4fe1\u901a\u77e5" : "\u652f\u4ed8\u5b9d\u901a\u77e5";
        }
        // Runs once per full rebind; the callbacks are final, so no other step reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            this.closeImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Icon, color and label are set in the same pass from the same flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.noticeText, noticeTextDrawableStart);
            this.noticeText.setTextColor(noticeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, noticeTextText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (closeImage) calls onCloseClick and 2 (actionButton) calls onActionClick; with
        // no handler set, a click does nothing, and any other id matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean dialogListenerJavaLangObjectNull = false;
                com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog.WithdrawNoticeClickHandler dialogListener = this.dialogListener;

                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {

                    dialogListener.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean dialogListenerJavaLangObjectNull = false;
                com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog.WithdrawNoticeClickHandler dialogListener = this.dialogListener;

                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {

                    dialogListener.onActionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
