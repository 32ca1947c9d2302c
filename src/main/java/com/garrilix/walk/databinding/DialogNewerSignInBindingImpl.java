/*
 * Binds the new-user sign-in dialog layout to two variables, an Integer payType and a ClickProxy
 * listener. The public constructor collects the views, clears their tags, creates three click
 * callbacks, and then calls invalidateAll to schedule the first pass. Each setter stores its
 * value, sets one dirty bit under the instance lock and requests a rebind. executeBindings later
 * takes and clears the bits and applies only the sections they match. Clicks come back through
 * _internalCallbackOnClick with the id given to each ClickCallback, and are forwarded to whatever
 * listener is set at that moment.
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

import com.garrilix.jxjb.ui.dialog.NewerSignInDialog;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.ViewClickKt;
import unnamed.ClickCallback;

public class DialogNewerSignInBindingImpl extends DialogNewerSignInBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps resource ids of views with no binding expression to their slots, 6 to 11. Slots 0
        // to 5 hold the root and the bound views, so mapBindings is asked for 12 slots.
        sViewsWithIds.put(R.id.iv_sign_in_top, 6);
        sViewsWithIds.put(R.id.cl_main, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.rv_sign_in, 9);
        sViewsWithIds.put(R.id.barrier_main_top, 10);
        sViewsWithIds.put(R.id.fl_ad_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.garrilix.common.widget.DrawableCenterTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Built once in the constructor and reused; only a full pass (bit 0x4) attaches them to views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // ViewDataBinding -> DialogNewerSignInBinding -> DialogNewerSignInBindingImpl
    public DialogNewerSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-entry array that the private constructor then
        // unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogNewerSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                );
        // Clears tags on the views that carry bindings; setRootTag then associates this binding
        // with the root view.
        this.mainLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.garrilix.common.widget.DrawableCenterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.dayText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Overwrites the all-ones initial flags and schedules the first executeBindings, which is
        // what first attaches the listeners and the pay-type drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone causes a full pass: 0x4 & 0x5 = 0x4, so the pay-type section also
                // runs, using the current payType or null.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not use; a value of the wrong type fails the
        // cast with a ClassCastException.
        if (BR.payType == variableId) {
            setPayType((java.lang.Integer) variable);
        }
        else if (BR.dialogListener == variableId) {
            setDialogListener((NewerSignInDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayType(@Nullable java.lang.Integer PayType) {
        // The field is written before the bit is set, so the pass that clears the bit reads the
        // new value.
        this.mPayType = PayType;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.payType);
        super.requestRebind();
    }
    @Override
    public void setDialogListener(@Nullable NewerSignInDialog.ClickProxy DialogListener) {
        this.mDialogListener = DialogListener;
        synchronized(this) {
            // No section of executeBindings tests 0x2. The listener is read at click time instead,
            // so storing it is all that is needed.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.dialogListener);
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
            // Copies and clears the bits in one locked step, so a setter running afterwards leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer PayType = mPayType;
        Drawable dayTextDrawableStart = null;
        boolean payTypeIsOne = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into 0, so a null payType behaves like 2 or any other value
            // besides 1: the transparent drawable is used and payTypeIsOne is false.
            payTypeIsOne = ViewDataBinding.safeUnbox(PayType) == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(payTypeIsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Resolves the drawable with the text view's own context, so it follows that view's
            // theme.
            dayTextDrawableStart = AppCompatResources.getDrawable(dayText.getContext(),
                    payTypeIsOne ? R.drawable.pic_sign_in_video : R.drawable.bg_transparent);
        }
        // Listeners are set only on a full pass; a later payType change (0x1) leaves them as they
        // are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mainLayout.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        // Uses the values computed in the first block, which tests the same 0x5 mask, so neither
        // value is a leftover default here.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewClickKt.setVisibleGone(this.mboundView5, payTypeIsOne);
            TextViewBindingAdapter.setDrawableStart(this.dayText, dayTextDrawableStart);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        NewerSignInDialog.ClickProxy dialogListener = mDialogListener;

        // The listener is copied to a local once, so the null check and the call see the same
        // object even if it is replaced meanwhile.
        boolean dialogListenerJavaLangObjectNull3 = false;
        dialogListenerJavaLangObjectNull3 = (dialogListener) != (null);

        // Ids 1, 2 and 3 belong to the callbacks on mainLayout, mboundView3 and mboundView4. Any
        // other id, or a null listener, does nothing.
        switch(sourceId) {
            case 3: {
                if (dialogListenerJavaLangObjectNull3) {
                    dialogListener.onCloseClick();
                }
                break;
            }
            case 1: {

                if (dialogListenerJavaLangObjectNull3) {
                    dialogListener.onSignInClick();
                }
                break;
            }
            case 2: {

                if (dialogListenerJavaLangObjectNull3) {
                    dialogListener.onRuleClick();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 payType, 0x2 dialogListener, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
