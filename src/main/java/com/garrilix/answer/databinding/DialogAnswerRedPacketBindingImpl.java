/*
 * Binds the red-packet dialog layout. The constructor maps the inflated view tree into a 20-slot
 * array, hands the slots to the superclass fields and creates three click dispatchers. Each setter
 * stores a variable, sets a dirty bit and requests a rebind; executeBindings then reads and clears
 * those bits under the lock and updates only the views that depend on the changed variables. The
 * included default-page binding receives the networkState and pageState values and is rebound at
 * the end of every pass. Clicks are routed by dispatcher id to the dialog's ClickHandler, which is
 * read when the click happens.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BindingFields;
import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;

import unnamed.ClickDispatcher;
import unnamed.ViewClickKt;

public class DialogAnswerRedPacketBindingImpl extends DialogAnswerRedPacketBinding implements ClickDispatcher.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Dirty bits: 0x1 included layout changed, 0x2 openable, 0x4 pageState, 0x8 clickHandler, 0x10
     * networkState, 0x20 full invalidation. The field starts at -1, with all bits set, until the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        // There is one included layout: slot 0, the root, contains layout_default_page, and that
        // included binding is stored in slot 6 of the 20-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
                new String[] {"layout_default_page"},
                new int[] {6},
                new int[] {R.layout.layout_default_page});
        // These views have an id but no binding expression. mapBindings places each one in the
        // slot given here, 7 through 19, so the constructor can cast bindings[n] to the right view
        // type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_bg, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_app_logo, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_money, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_one, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.stv_description, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_open_btn, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_two, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_three, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.scl_bottom, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_withdraw_tip, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.pb_red_bottom, 17);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_pb_num, 18);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_red_pocket, 19);
    }


    public DialogAnswerRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count that sIncludes and sViewsWithIds index into. Slots 0 to 6 are the
        // tagged views and the include, and 7 to 19 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogAnswerRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable field, id 0, reserved for the included
        // binding so that onFieldChange hears its changes.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ProgressBar) bindings[17]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.garrilix.common.widget.StrokeTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Makes the included binding a child of this one.
        setContainedBinding(this.layoutDefaultPage);
        // Clearing the layout tags is done because the tags were only needed by mapBindings to
        // find each view's slot.
        this.ivRedPacketBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRedPacketTitle.setTag(null);
        this.tvRedPacketTip.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickDispatcher(this, 3);
        // Each dispatcher carries the id that _internalCallbackOnClick switches on. The
        // dispatchers are attached to views only in executeBindings.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        // Forces the first executeBindings pass to attach the listeners and apply every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x20 is part of every mask tested
                // in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it is invalidated as well.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts, including 0x8 for clickHandler, which causes no view update. If
            // no own bit is set, the included binding's state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingFields.openable == variableId) {
            setOpenable((Boolean) variable);
        }
        else if (BindingFields.pageState == variableId) {
            setPageState((com.garrilix.common.network.BindResultListener) variable);
        }
        else if (BindingFields.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler) variable);
        }
        else if (BindingFields.networkState == variableId) {
            setNetworkState((com.garrilix.common.network.ApiResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOpenable(@Nullable Boolean Openable) {
        // All four setters follow the same steps: store the value, OR in the variable's bit under
        // the lock, notify observers of that property, then schedule a rebind that executeBindings
        // serves. This setter uses bit 0x2.
        this.openable = Openable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFields.openable);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable com.garrilix.common.network.BindResultListener PageState) {
        this.pageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingFields.pageState);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingFields.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setNetworkState(@Nullable com.garrilix.common.network.ApiResource NetworkState) {
        this.networkState = NetworkState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingFields.networkState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the included binding registered in the
        // constructor; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLayoutDefaultPage((LayoutDefaultPageBinding) object, fieldId);
    }

    private boolean onChangeLayoutDefaultPage(LayoutDefaultPageBinding layoutDefaultPage, int fieldId) {
        // Only a whole-binding change (_all) sets bit 0x1 and returns true. A change to a single
        // property of the included binding returns false.
        if (fieldId == BindingFields._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.openable;
        com.garrilix.common.network.BindResultListener redPacketInfo = this.pageState;
        boolean loadingBoolean = false;
        com.garrilix.common.network.ApiResource withdrawInfo = this.networkState;

        // Matches bit 0x2 or 0x20. safeUnbox turns a null openable into false.
        if ((dirtyFlags & 0x22L) != 0) {
            loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }

        // The networkState bit 0x10, or full invalidation, feeds the included binding's userInfo.
        // Bit 0x4 below feeds its taskState.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutDefaultPage.setUserInfo(withdrawInfo);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.layoutDefaultPage.setTaskState(redPacketInfo);
        }
        // Listeners are attached only on full invalidation, because they never change; the current
        // clickHandler is read when a click arrives.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.ivRedPacketBg.setOnClickListener(mCallback3);
            this.tvRedPacketTip.setOnClickListener(mCallback2);
        }
        // Example: after setOpenable(true) alone the copied flags are 0x2. Only this block and the
        // unbox above run; the include setters and the listener block are skipped.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewClickKt.setVisibleGone(this.mboundView2, loadingBoolean);
            ViewClickKt.setVisibleGone(this.tvRedPacketTitle, loadingBoolean);
        }
        // Runs whatever the dirty bits are, so the included binding applies the values just pushed
        // into it within the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutDefaultPage);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The handler is read once per click, so a handler set since the last rebind is still
        // used. A null handler turns every click into a no-op, and an id other than 1 to 3 does
        // nothing.
        com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler dialogListener = this.clickHandler;

        // 1 is mboundView1 → onClose, 2 is tvRedPacketTip → onTakeSmall, 3 is ivRedPacketBg → onTake.
        switch(sourceId) {
            case 1: {
                // dialogListener != null
                boolean dialogListenerJavaLangObjectNull = false;

                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {

                    dialogListener.onClose();
                }
                break;
            }
            case 2: {
                // dialogListener != null
                boolean dialogListenerJavaLangObjectNull = false;

                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {

                    dialogListener.onTakeSmall();
                }
                break;
            }
            case 3: {
                // dialogListener != null
                boolean dialogListenerJavaLangObjectNull = false;

                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {

                    dialogListener.onTake();
                }
                break;
            }
        }
    }
}
