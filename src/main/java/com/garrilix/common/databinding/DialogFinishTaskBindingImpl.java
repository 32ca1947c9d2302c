/*
 * Concrete binding for dialog_finish_task. It maps the layout's views, tracks dirty bits for the
 * listener, the type and the first bind, then styles the text view from the type and wires two
 * click callbacks. Setting either variable sets its bit and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, then applies only the parts whose bits were set.
 * Both click callbacks carry an id that _internalCallbackOnClick switches on. The current listener
 * is read at click time, so a listener set after the first bind still receives clicks.
 */
package com.garrilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilix.common.BR;
import com.garrilix.common.R;

public class DialogFinishTaskBindingImpl extends DialogFinishTaskBinding implements unnamed.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only cl_main is registered by id, and it lands in slot 3 of the bindings array. Slots 0
        // to 2 hold the root, text and image views bound through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogFinishTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, indices 0 to 3, which the private constructor then
        // casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFinishTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were needed only while mapping bindings. Clearing them leaves each view's tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.OnClickListener(this, 1);
        mCallback3 = new unnamed.OnClickListener(this, 2);
        // Schedules the first bind, so the click listeners get attached even when neither variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones field initializer with just the
                // initial-bind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller the variable does not belong
        // to this layout.
        if (BR.listener == variableId) {
            setListener((com.garrilix.common.dialog.FinishTaskDialog.ClickHandler) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.common.dialog.FinishTaskDialog.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests bit 0x1: the listener is looked up only when a click
            // arrives, so changing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new type restyles the text view on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside one lock means a setter running meanwhile sets a fresh
            // bit for the next pass instead of losing its change.
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        android.graphics.drawable.Drawable mboundView1androidDrawableStartAndroidIdDialogFinishTaskTypeIc = null;
        boolean typeInt1Int0 = false;
        android.graphics.drawable.Drawable mboundView1androidBackgroundAndroidIdDialogFinishTaskTypeAndroi = null;

        // The mask 0x6 covers a type change (0x2) and the first bind (0x4). safeUnbox turns a null
        // type into 0, so on the first bind with no type set, flags 0x4 take this branch with
        // typeInt1Int0 false and the non-WeChat drawables are chosen.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read type
                    typeInt1Int0 = androidx.databinding.ViewDataBinding.safeUnbox(type) == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(typeInt1Int0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                    // type == 1 selects the WeChat style, otherwise the Alipay style
                    mboundView1androidDrawableStartAndroidIdDialogFinishTaskTypeIc = typeInt1Int0 ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icon_new_wechat) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icon_empty_alipay);
                    mboundView1androidBackgroundAndroidIdDialogFinishTaskTypeAndroi = typeInt1Int0 ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_apply_withdraw_wechat) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_apply_withdraw_alipay);
        }
        // Runs under the same mask as the drawable lookup above, so when only the listener
        // changed, the text view keeps its previous drawables.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView1, mboundView1androidDrawableStartAndroidIdDialogFinishTaskTypeIc);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1androidBackgroundAndroidIdDialogFinishTaskTypeAndroi);
        }
        // The callbacks are final and fetch the listener at click time, so they only need
        // attaching once, on the initial-bind pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mListener into a local so the null check and the call see the same
        // reference. With no listener set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.garrilix.common.dialog.FinishTaskDialog.ClickHandler listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Source 1 is the text view, which calls onCancelClick.
                    listener.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.garrilix.common.dialog.FinishTaskDialog.ClickHandler listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Source 2 is the image view, which calls onConfirmClick.
                    listener.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 listener, 0x2 type, 0x4 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
