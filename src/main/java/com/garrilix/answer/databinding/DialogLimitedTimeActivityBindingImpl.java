/*
 * Wires click handling for the limited-time activity dialog: taps on the first image, the second
 * image and the text each go to a method of the LimitedActivityListener held in mListener. The
 * only state is one dirty bit for the listener and one for a full refresh. executeBindings
 * attaches the three click listeners when the full-refresh bit is set, and the constructor sets
 * that bit. Clicks reach _internalCallbackOnClick through ClickDispatcher, carrying an id that
 * picks the listener method.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BindingFields;

import unnamed.ClickDispatcher;

public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding implements ClickDispatcher.Listener {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;

    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. Slots 4 to 6 are found by id because those views have no
        // bound expressions, while slots 1 to 3 are the clickable views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.vf_rolling_info, 6);
    }

    public DialogLimitedTimeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 is imageViewOne, 2 is imageViewTwo and 3 is textView. Slot
        // 4 is iv_bg, 5 is the guideline and 6 is the view flipper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogLimitedTimeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.ViewFlipper) bindings[6]
        );
        this.imageViewOne.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.imageViewTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickDispatcher(this, 3);
        mCallback7 = new ClickDispatcher(this, 1);
        mCallback8 = new ClickDispatcher(this, 2);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and the only bit that executeBindings tests.
            mDirtyFlags = 0x2L;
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
        // Only the listener id is accepted; any other id returns false and the value is not
        // stored.
        if (BindingFields.listener == variableId) {
            setListener((com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.LimitedActivityListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.LimitedActivityListener Listener) {
        // Sets 0x1 and requests a rebind, but the listener is looked up at click time, so the new
        // value applies to the next click.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingFields.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change arrives through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter that runs during the pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaching the listeners only on a full refresh is enough because the callback objects
        // are final and read mListener when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageViewOne.setOnClickListener(mCallback7);
            this.textView.setOnClickListener(mCallback9);
            this.imageViewTwo.setOnClickListener(mCallback8);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Listener
        com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.LimitedActivityListener listener = mListener;
        // Listener != null
        boolean listenerJavaLangObjectNull = false;


        // The listener was copied to a local before the switch, so a concurrent setListener cannot
        // change it between the null check and the call. A null listener drops the click.
        switch (sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onImageOneClick();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onImageTwoClick();
                }
                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onTextClick();
                }
                break;
            }
        }
    }
}
