/*
 * Binds the withdrawal notice dialog to three variables: a Boolean wechatSelected, an Integer
 * noticeType and a ClickProxy listener. Each setter stores its value, sets one dirty bit under the
 * instance lock and requests a rebind. executeBindings later takes and clears all bits and updates
 * only the views whose masks match. Bit 0x8, set by invalidateAll from the constructor, drives a
 * full pass that also attaches both click callbacks. Clicks return through
 * _internalCallbackOnClick and go by callback id to the listener current at that moment.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.ClickCallback;

public class DialogNewerWithdrawNoticeBindingImpl extends DialogNewerWithdrawNoticeBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression take slots 4 to 13. Slots 0 to 3 are the root,
        // closeImage, noticeTextView and confirmButton, giving the 14 slots passed to mapBindings.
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback3 carries id 2 and mCallback2 carries id 1; _internalCallbackOnClick switches on
     * those ids, not on the field names.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // ViewDataBinding -> DialogNewerWithdrawNoticeBinding -> DialogNewerWithdrawNoticeBindingImpl
    public DialogNewerWithdrawNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogNewerWithdrawNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen views go to the parent in its parameter order. The parent keeps only seven as
        // fields, so confirmButton, closeImage and noticeTextView below are read back from it.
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
        // Clears tags on the three bound views and the root before setRootTag associates the
        // binding with the root.
        this.confirmButton.setTag(null);
        this.closeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 2);
        mCallback2 = new ClickCallback(this, 1);
        // Replaces the all-ones initial flags with 0x8 before the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks (0x8 & 0x9 = 0x8 and 0x8 & 0xc = 0x8), so a full
                // pass also recomputes both drawables and the notice text and color.
                mDirtyFlags = 0x8l;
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
        // Ids are distinct, so the order of checks does not matter; an id not listed makes the
        // method return false.
        if (BR.wechatSelected == variableId) {
            setWechatSelected((java.lang.Boolean) variable);
        }
        else if (BR.dialogListener == variableId) {
            setDialogListener((NewerWithdrawNoticeDialog.ClickProxy) variable);
        }
        else if (BR.noticeType == variableId) {
            setNoticeType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWechatSelected(@Nullable java.lang.Boolean WechatSelected) {
        this.mWechatSelected = WechatSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.wechatSelected);
        super.requestRebind();
    }
    @Override
    public void setDialogListener(@Nullable NewerWithdrawNoticeDialog.ClickProxy DialogListener) {
        this.mDialogListener = DialogListener;
        synchronized(this) {
            // No section tests 0x2; the listener is read only when a click arrives.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.dialogListener);
        super.requestRebind();
    }
    @Override
    public void setNoticeType(@Nullable java.lang.Integer NoticeType) {
        this.mNoticeType = NoticeType;
        synchronized(this) {
            // 0x4 falls only in mask 0xc: a new notice type refreshes the notice text, color and
            // icon, but not the confirm button drawable (mask 0x9).
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.noticeType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter running afterwards keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean wechatSelected = mWechatSelected;
        java.lang.Integer noticeType = mNoticeType;
        Drawable confirmButtonDrawableStart = null;
        java.lang.String noticeText = null;
        int noticeTextColor = 0;
        Drawable noticeDrawableStart = null;

        if ((dirtyFlags & 0x9l) != 0) {
            // A null wechatSelected unboxes to false and gives the transparent drawable.
            boolean wechatSelectedUnboxed = ViewDataBinding.safeUnbox(wechatSelected);
            if((dirtyFlags & 0x9l) != 0) {
                if(wechatSelectedUnboxed) {
                        dirtyFlags |= 0x800l;
                }
                else {
                        dirtyFlags |= 0x400l;
                }
            }

            // Resolved with the button's own context, so the drawable follows that view's theme.
            confirmButtonDrawableStart = AppCompatResources.getDrawable(confirmButton.getContext(),
                    wechatSelectedUnboxed ? R.drawable.ic_newer_money_ad : R.drawable.bg_transparent);
        }

        if ((dirtyFlags & 0xcl) != 0) {
            // notice type 1 shows the WeChat notice, anything else the Alipay one
            boolean noticeTypeIsWechat = ViewDataBinding.safeUnbox(noticeType) == 1;
            if((dirtyFlags & 0xcl) != 0) {
                if(noticeTypeIsWechat) {
                        dirtyFlags |= 0x20l | 0x80l | 0x200l;
                }
                else {
                        dirtyFlags |= 0x10l | 0x40l | 0x100l;
                }
            }

            // Example: noticeType 1 gives the WeChat icon, text and color_1CBB20. A value of 0 or
            // 2, or null (unboxed to 0), gives the Alipay icon, text and color_1576FB.
            noticeDrawableStart = AppCompatResources.getDrawable(noticeTextView.getContext(),
                    noticeTypeIsWechat ? R.drawable.ic_newer_notice_wechat : R.drawable.ic_small_alipay);
            noticeText = noticeTypeIsWechat ? "微信通知" : "支付宝通知";
            // Resolves the color resource to an int through the view's resources; the int goes
            // straight to setTextColor.
            noticeTextColor = ViewDataBinding.getColorFromResource(noticeTextView,
                    noticeTypeIsWechat ? R.color.color_1CBB20 : R.color.color_1576FB);
        }
        // Applies the drawable from the block with the same 0x9 mask, so it is always the freshly
        // computed value.
        if ((dirtyFlags & 0x9l) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.confirmButton, confirmButtonDrawableStart);
        }
        // Listeners are attached only on a full pass; later variable changes leave them untouched.
        if ((dirtyFlags & 0x8l) != 0) {
            this.confirmButton.setOnClickListener(mCallback3);
            this.closeImage.setOnClickListener(mCallback2);
        }
        // Text, color and icon are applied together, so one notice type's text never appears with
        // the other's color.
        if ((dirtyFlags & 0xcl) != 0) {
            TextViewBindingAdapter.setText(this.noticeTextView, noticeText);
            this.noticeTextView.setTextColor(noticeTextColor);
            TextViewBindingAdapter.setDrawableStart(this.noticeTextView, noticeDrawableStart);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        NewerWithdrawNoticeDialog.ClickProxy dialogListener = mDialogListener;
        boolean dialogListenerJavaLangObjectNull2 = false;
        // Copies the listener to a local once, so the null check and the call use the same object.
        dialogListenerJavaLangObjectNull2 = (dialogListener) != (null);

        // Id 2 comes from confirmButton and calls onConfirmClick; id 1 comes from closeImage and
        // calls onCloseClick. Other ids, or a null listener, do nothing.
        switch(sourceId) {
            case 2: {
                if (dialogListenerJavaLangObjectNull2) {
                    dialogListener.onConfirmClick();
                }
                break;
            }
            case 1: {

                if (dialogListenerJavaLangObjectNull2) {
                    dialogListener.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 wechatSelected, 0x2 dialogListener, 0x4 noticeType, 0x8 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
