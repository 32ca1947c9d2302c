/*
 * Concrete binding for the QY sign-in dialog. It maps the layout's views into an eight-slot array,
 * passes them to the parent constructor and wires two click dispatchers to the background and
 * close images. The dirty mask drives the work: invalidateAll sets 0x2, and executeBindings
 * consumes it and attaches both listeners. setClickHandler only records 0x1, because taps read the
 * handler live. _internalCallbackOnClick turns dispatcher id 1 into onSignClick and id 2 into
 * onCloseClick.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BindingFields;
import com.garrilix.answer.R;

public class DialogAnswerQySignInBindingImpl extends DialogAnswerQySignInBinding implements unnamed.ClickDispatcher.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 come from ids, slots 1 and 2 are the two clickable images filled without an
        // id entry, and slot 0 is the root. For example, R.id.gv_list_one is put at slot 5, and
        // bindings[5] is cast to RecyclerView and becomes rvListOne.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_sign_in_bg, 3);
        sViewsWithIds.put(R.id.cl_sign_list, 4);
        sViewsWithIds.put(R.id.gv_list_one, 5);
        sViewsWithIds.put(R.id.gv_list_two, 6);
        sViewsWithIds.put(R.id.fl_ad_container, 7);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogAnswerQySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one past the highest index, 7, used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAnswerQySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags of the root and both clickable images once mapping has found them.
        this.ivSignInBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivSignInClose.setTag(null);
        setRootTag(root);
        // These ids come back as sourceId: 1 for the background image and 2 for the close image.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 0x2, the only bit executeBindings checks, so a pending 0x1
            // is dropped with no effect.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BindingFields.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Recorded, but executeBindings does not act on it. The listeners already read the
            // field on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingFields.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is watched here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a bit set during this pass waits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidation, so later handler changes need no
        // rebinding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivSignInBg.setOnClickListener(mCallback1);
            this.ivSignInClose.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A tap while clickHandler is null falls through its case with no call. For example,
        // tapping ivSignInClose arrives with sourceId 2 and calls onCloseClick on the handler read
        // at that moment.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.ClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onCloseClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.ClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onSignClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
