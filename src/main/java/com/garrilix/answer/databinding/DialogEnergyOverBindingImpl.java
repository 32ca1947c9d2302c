/*
 * Binds the energy-over dialog: a Boolean picks the free button's drawable, and a click handler
 * receives taps on the close and free buttons. The setters store their values and OR a bit into
 * mDirtyFlags: 0x1 for free, 0x2 for listener, 0x4 for a full refresh. executeBindings then takes
 * and clears those bits under the lock and applies only the work they call for. Taps go through
 * two ClickDispatcher objects created with source ids 1 and 2. These call back into
 * _internalCallbackOnClick, which reads the current handler at tap time.
 */
package com.garrilix.answer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.garrilix.answer.BindingFields;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog;

import unnamed.ClickDispatcher;

public class DialogEnergyOverBindingImpl extends DialogEnergyOverBinding implements ClickDispatcher.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (root, close icon, free button) have no entry here because mapBindings
        // finds those views by the binding tags on views that carry expressions.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_energy_over, 4);
        sViewsWithIds.put(R.id.tv_add_energy_num, 5);
    }

    /**
     * Starts with every bit dirty. The constructor's invalidateAll then narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final AppCompatImageView ivClose;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogEnergyOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. It recomputes the drawable (mask 0x5) and also
            // reattaches the click listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are compared against BindingFields. Any other id is reported as not set.
        if (BindingFields.free == variableId) {
            setFree((Boolean) variable);
        } else if (BindingFields.listener == variableId) {
            setListener((EnergyOverDialog.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFree(@Nullable Boolean Free) {
        this.mFree = Free;
        synchronized (this) {
            // Sets only bit 0x1, so the next pass recomputes the drawable and leaves the click
            // listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingFields.free);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable EnergyOverDialog.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x2 triggers no view update, because the dispatchers read mListener on each tap.
            // It only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFields.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean free = mFree;
        Drawable androidXAppCompatWidgetDrawerArrowDrawableFree = null;

        // 0x5 means the free flag changed or a full refresh is due. Example: after only
        // setFree(true), the flags are 0x1 and 0x1 & 0x5 is nonzero, so the button gets
        // btn_free_energy. After only setListener, the flags are 0x2, and both blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // a null flag counts as false
            boolean freeUnboxed = safeUnbox(free);
            if ((dirtyFlags & 0x5L) != 0) {
                if (freeUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A false or null flag picks btn_no_ad_free_energy. The drawable is resolved with the
            // button's own context.
            androidXAppCompatWidgetDrawerArrowDrawableFree = AppCompatResources.getDrawable(this.btnFree.getContext(), freeUnboxed ? R.drawable.btn_free_energy : R.drawable.btn_no_ad_free_energy);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnFree, androidXAppCompatWidgetDrawerArrowDrawableFree);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached only on a full refresh, because the dispatcher objects
            // never change. The handler they reach is looked up on each tap.
            this.btnFree.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each ClickDispatcher was built with: 1 is the close icon and 2 is the
        // free button. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                EnergyOverDialog.ClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                // With no handler set, the tap is dropped.
                if (listenerJavaLangObjectNull) {
                    listener.onClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                EnergyOverDialog.ClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFreeEnergyClick();
                }
                break;
            }
        }
    }

    private DialogEnergyOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.garrilix.common.widget.StrokeTextView) bindings[3]
        );
        // Clears the binding tag that mapBindings used to find the button.
        this.btnFree.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivClose.setTag(null);
        setRootTag(root);
        // The dispatchers must exist before invalidateAll, because the rebind it schedules
        // attaches them to the two views.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

}
