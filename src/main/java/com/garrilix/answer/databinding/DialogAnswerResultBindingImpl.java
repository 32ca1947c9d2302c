/*
 * Implements the answer-result dialog binding. The type variable chooses between a success panel
 * and a failure panel and the matching background, and three clickable views forward to the
 * dialog's ClickHandler. Setters mark dirty bits and request a rebind; executeBindings copies and
 * clears those bits under the lock, then updates only the views tied to them. Listeners are
 * attached once, on full invalidation, and look up the handler at click time, so replacing the
 * handler needs no view work.
 */
package com.garrilix.answer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrilix.answer.R;
import com.garrilix.answer.BindingFields;

import unnamed.ClickDispatcher;
import unnamed.ViewClickKt;

public class DialogAnswerResultBindingImpl extends DialogAnswerResultBinding implements ClickDispatcher.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Dirty bits: 0x1 resultListener, 0x2 type, 0x4 full invalidation. The field holds -1 until
     * the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. Of the 17 slots, 0 to 6 hold the root and the tagged
        // views, and 7 to 16 hold the id-only views listed below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_success, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.iv_red_pocket_welcome, 9);
        sViewsWithIds.put(R.id.v_line_two, 10);
        sViewsWithIds.put(R.id.tv_award_des, 11);
        sViewsWithIds.put(R.id.tv_total_num, 12);
        sViewsWithIds.put(R.id.tv_regret_fail, 13);
        sViewsWithIds.put(R.id.tv_pass_num_des, 14);
        sViewsWithIds.put(R.id.tv_rent_num, 15);
        sViewsWithIds.put(R.id.tv_count_down, 16);
    }


    public DialogAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // The tags were only used to locate these views during mapBindings.
        this.layoutFailed.setTag(null);
        this.layoutSucceed.setTag(null);
        this.ivBackground.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        // Ids 1, 2 and 3 are attached to ivClose, tvConfirm and tvSkip in executeBindings, and
        // they select the handler method in _internalCallbackOnClick.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback3 = new ClickDispatcher(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both masks in executeBindings, 0x4 and 0x6, include
                // it.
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
        boolean variableSet = true;
        // BindingFields.clickHandler maps to the resultListener variable. Unknown ids return
        // false, and a value of the wrong type fails the cast.
        if (BindingFields.clickHandler == variableId) {
            setResultListener((com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ClickHandler) variable);
        }
        else if (BindingFields.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFields.type);
        super.requestRebind();
    }
    @Override
    public void setResultListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ClickHandler ResultListener) {
        // Bit 0x1 causes a rebind pass but no view updates, because the handler is read at click
        // time.
        this.mResultListener = ResultListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingFields.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so bits set by a setter during this pass
        // remain for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable ivBackgroundDrawable = null;
        java.lang.Integer type = this.mType;
        boolean typeEqualOne = false;
        boolean typeEqualZero;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null type to 0, so an unset type is treated the same as 0.
            int typeInt = ViewDataBinding.safeUnbox(type);
            // Type 0 shows layoutSucceed, hides layoutFailed and uses bg_succeed. Type 1 shows
            // layoutFailed, hides layoutSucceed and uses bg_activity_end. Any other value, such as
            // 2, hides both panels and also uses bg_activity_end.
            if (typeInt == 0) {
                typeEqualZero = true;
            } else {
                typeEqualZero = false;
            }
            if (typeInt == 1) {
                typeEqualOne = true;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= typeEqualZero ? 0x10L : 0x8L;
            }
            // The drawable is loaded from the background view's context each time the type or
            // full-invalidation bit is set.
            ivBackgroundDrawable = AppCompatResources.getDrawable(ivBackground.getContext(),
                    typeEqualZero ? R.drawable.bg_succeed : R.drawable.bg_activity_end);
        } else {
            typeEqualZero = false;
        }

        // Listeners are attached only on full invalidation and are not replaced afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback2);
            this.tvSkip.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // typeEqualOne and typeEqualZero cannot both be true, so at most one panel receives
            // true.
            ViewClickKt.setVisibleGone(this.layoutFailed, typeEqualOne);
            ViewClickKt.setVisibleGone(this.layoutSucceed, typeEqualZero);
            ViewBindingAdapter.setBackground(this.ivBackground, ivBackgroundDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The listener is read once per click. A null listener turns the click into a no-op, and
        // ids outside 1 to 3 do nothing.
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ClickHandler resultListener = this.mResultListener;

        switch(sourceId) {
            case 1: {
                // resultListener != null
                boolean resultListenerJavaLangObjectNull = false;

                resultListenerJavaLangObjectNull = (resultListener) != (null);
                if (resultListenerJavaLangObjectNull) {

                    resultListener.onCloseClick();
                }
                break;
            }
            case 2: {
                // resultListener != null
                boolean resultListenerJavaLangObjectNull = false;

                resultListenerJavaLangObjectNull = (resultListener) != (null);
                if (resultListenerJavaLangObjectNull) {

                    resultListener.onConfirmClick();
                }
                break;
            }
            case 3: {
                // resultListener != null
                boolean resultListenerJavaLangObjectNull = false;

                resultListenerJavaLangObjectNull = (resultListener) != (null);
                if (resultListenerJavaLangObjectNull) {

                    resultListener.onSkipClick();
                }
                break;
            }
        }
    }
}
