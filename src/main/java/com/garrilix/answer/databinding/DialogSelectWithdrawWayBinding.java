package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for dialog_select_withdraw_way.
 */
public abstract class DialogSelectWithdrawWayBinding extends ViewDataBinding {

    /**
     * Stored by the Impl's setClick without a dirty bit or a rebind, so a new handler changes no
     * view by itself.
     */
    @Bindable
    protected com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.ClickHandler mClick;

    /**
     * Boxed Integer, so null is a valid value, distinct from 0; callers that unbox it must handle
     * null.
     */
    @Bindable
    protected java.lang.Integer mState;

    protected DialogSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.ClickHandler click);

    @Nullable
    public com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.ClickHandler getClick() {
        return mClick;
    }

    public abstract void setState(@Nullable java.lang.Integer state);

    @Nullable
    public java.lang.Integer getState() {
        return mState;
    }

    @NonNull
    public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument overload is the one that picks
        // the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither parented nor attached, so the caller must add binding.getRoot()
        // itself, for example as dialog content.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from inflating dialog_select_withdraw_way, because the layout id passed
     * on is fixed.
     */
    public static DialogSelectWithdrawWayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id is fixed to dialog_select_withdraw_way, which maps
        // to this binding type.
        return (DialogSelectWithdrawWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_withdraw_way, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogSelectWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectWithdrawWayBinding) bind(component, view, R.layout.dialog_select_withdraw_way);
    }
}
