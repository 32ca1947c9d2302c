/*
 * Concrete binding for the home sign-in dialog: it finds the layout's views by slot, routes taps
 * on four of them to the bound SignInClickHandler, and tracks pending work in a bit mask. The
 * constructor maps views into a 16-slot array, hands them to the parent constructor, builds one
 * click dispatcher per clickable view and calls invalidateAll, so the first executeBindings
 * attaches the listeners. Each tap arrives in _internalCallbackOnClick with its dispatcher id and
 * reads the handler current at that moment. That is why changing the handler needs no listener
 * rebind.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BindingFields;
import com.garrilix.answer.R;

public class DialogAnswerHomeSignInBindingImpl extends DialogAnswerHomeSignInBinding implements unnamed.ClickDispatcher.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 15 are views found by id, slots 1 to 4 are filled without an id entry, and
        // slot 0 is the root. For example, R.id.gv_list_one is put at slot 7, so bindings[7]
        // becomes gvListOne.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_sign_in_bg, 5);
        sViewsWithIds.put(R.id.cl_sign_list, 6);
        sViewsWithIds.put(R.id.gv_list_one, 7);
        sViewsWithIds.put(R.id.gv_list_two, 8);
        sViewsWithIds.put(R.id.cl_sign_way, 9);
        sViewsWithIds.put(R.id.tv_select_title, 10);
        sViewsWithIds.put(R.id.tv_ordinary_sign_in_money, 11);
        sViewsWithIds.put(R.id.tv_or, 12);
        sViewsWithIds.put(R.id.tv_advanced_sign_in_money, 13);
        sViewsWithIds.put(R.id.tv_select_tip, 14);
        sViewsWithIds.put(R.id.fl_ad_container, 15);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogAnswerHomeSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the highest slot, 15, so every index cast below fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogAnswerHomeSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.GridView) bindings[7]
            , (android.widget.GridView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.garrilix.common.widget.StrokeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tags on the root and on the four clickable views once mapping has found them.
        this.ivSignInBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSignInBtn.setTag(null);
        this.ivSignInClose.setTag(null);
        this.ivSignInHint.setTag(null);
        // Links this binding to the root view, so a later lookup on the same view can find it.
        setRootTag(root);
        // The id given to each dispatcher comes back as sourceId: 1 is the background image, 2 the
        // sign button, 3 the hint image and 4 the close image, matching the listeners set in
        // executeBindings.
        mCallback4 = new unnamed.ClickDispatcher(this, 4);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        mCallback3 = new unnamed.ClickDispatcher(this, 3);
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        // Replaces the all-ones starting mask with just 0x2 and schedules a pass, so the listeners
        // get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. 0x2 is the only bit executeBindings acts on, so dropping
            // a pending 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next pass clears the mask, including a 0x1
            // from setClickHandler that executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell the variable is not part of this
        // layout. A non-null value of the wrong type throws ClassCastException at the cast.
        if (BindingFields.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignInClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignInClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings ignores it. The listeners read
            // this.clickHandler on every tap, so the new handler takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingFields.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a setter running during this pass sets a
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets this bit, so listeners are attached once per invalidateAll
        // rather than on each handler change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivSignInBg.setOnClickListener(mCallback1);
            this.tvSignInBtn.setOnClickListener(mCallback2);
            this.ivSignInClose.setOnClickListener(mCallback4);
            this.ivSignInHint.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A tap while clickHandler is null falls through its case with no call. For example,
        // tapping ivSignInClose arrives with sourceId 4 and calls signSenior on the handler read
        // at that moment.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignInClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.signSenior();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignInClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.signNormal();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignInClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onSignButtonClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignInClickHandler clickHandler = this.clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.toggleSignList();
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
