/*
 * Binds the part-withdraw dialog's views and forwards taps on the close image to a confirm
 * handler. The constructor maps nine view slots from the inflated tree and hands them to the
 * parent binding. It then creates one click callback and marks the binding dirty, so the next
 * rebind pass runs executeBindings, which attaches that callback. setDialogListener, or
 * setVariable with the dialogListener id, only stores the handler and sets a dirty bit. The
 * handler is read at click time, so a new handler takes effect on the next tap. mDirtyFlags is
 * read and written only while synchronized on this binding.
 */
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.NumberFlipView;
import com.garrilix.jxjb.ui.dialog.PartWithdrawDialog;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

public class DialogPartWithdrawBindingImpl extends DialogPartWithdrawBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed; the
        // constructor reads them as the root layout and the close image and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_light, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.scl_title, 4);
        sViewsWithIds.put(R.id.cl_money, 5);
        sViewsWithIds.put(R.id.nfv_money, 6);
        sViewsWithIds.put(R.id.tv_day_rent_money, 7);
        sViewsWithIds.put(R.id.fl_ad_container, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    public DialogPartWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The array size 9 covers slots 0 through 8. There are no included layouts, so sIncludes
        // stays null.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, sIncludes, sViewsWithIds));
    }
    private DialogPartWithdrawBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (NumberFlipView) bindings[6]
            , (ShapeConstraintLayout) bindings[4]
            , (AppCompatTextView) bindings[7]
            );
        // setRootTag stores this binding on the root view, so the binding can be looked up from
        // that view later.
        this.closeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // listeners
        mCallback3 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set, the bit executeBindings uses to attach the click listener. This
            // replaces the all-ones starting value of mDirtyFlags when the constructor calls it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller the variable was not taken.
        if (BR.dialogListener == variableId) {
            setDialogListener((PartWithdrawDialog.ConfirmClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogListener(@Nullable PartWithdrawDialog.ConfirmClickHandler DialogListener) {
        // The handler field is what the click callback reads. Bit 0x1 is recorded, but
        // executeBindings does not test it, so no view changes when the handler changes.
        this.mDialogListener = DialogListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogListener);
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. Bits set by another thread after this
            // point are kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only after a full invalidation, such as the first pass after
        // construction. A later setDialogListener sets only 0x1 and leaves the existing listener
        // in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImage.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PartWithdrawDialog.ConfirmClickHandler dialogListener = mDialogListener;
        // dialogListener != null
        boolean dialogListenerJavaLangObjectNull = (dialogListener) != (null);
        // When no handler has been set, a tap on the close image does nothing.
        if (dialogListenerJavaLangObjectNull) {
            dialogListener.onConfirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogListener
        flag 1 (0x2L): null
    flag mapping end*/
}
