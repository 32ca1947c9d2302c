/*
 * Concrete keep-time binding that wires the cancel and confirm views to two ClickCallback
 * instances and forwards their clicks to the stored handler. A full rebind (bit 0x4) attaches the
 * listeners. setHandler only stores the handler and sets bit 0x2, because _internalCallbackOnClick
 * reads mHandler at the moment of each click. No LiveData is observed, so onFieldChange has
 * nothing to handle.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

public class ViewSelectMusicKeepTimeBindingImpl extends ViewSelectMusicKeepTimeBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no nested layouts. Three views with ids but no expressions get slots 3 to 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.musicTimeTpv, 4);
        sViewsWithIds.put(R.id.guideline6, 5);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x2 means the handler changed, 0x4 means a full rebind. The field starts fully set,
     * and the constructor resets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ViewSelectMusicKeepTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 cancelView, 2 confirmView, and 3 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSelectMusicKeepTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (me.simple.picker.widget.TextPickerView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelView.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // The first pass after this attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending handler bit, and the next pass still runs in
                // full.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.garrilix.walk.music.fragment.ToolMusicPlayFragment.PlayerClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel ViewModel) {
    }
    @Override
    public void setHandler(@Nullable com.garrilix.walk.music.fragment.ToolMusicPlayFragment.PlayerClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is not tested in executeBindings. It only keeps hasPendingBindings true until
            // the next pass clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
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
            // The snapshot is taken and cleared under the lock, so bits set during the pass wait
            // for the next one.
            mDirtyFlags = 0;
        }
        // Listeners are set once per full rebind. They stay valid across handler changes because
        // the handler is looked up on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelView.setOnClickListener(mCallback1);
            this.confirmView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.garrilix.walk.music.fragment.ToolMusicPlayFragment.PlayerClickHandler handler = mHandler;
        // handler != null
        boolean handlerNull = false;



        // With no handler set, the click is dropped.
        handlerNull = (handler) != (null);
        if (handlerNull) {


            // Id 1 is cancelView, which calls onVipCheckClick. Id 2 is confirmView, which calls
            // onTimerSelected.
            switch(sourceId) {
                case 1: {
                    handler.onVipCheckClick();
                    break;
                }
                case 2: {
                    handler.onTimerSelected();
                    break;
                }
            }
        }
    }
}
