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
 * Binding for dialog_pass_select_withdraw_way.
 */
public abstract class DialogPassSelectWithdrawWayBinding extends ViewDataBinding {

    /**
     * The layout has no views with ids, so there are no view fields and callers reach children
     * only through getRoot().
     */
    @Bindable
    protected com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickHandler mClickHandler;

    /**
     * This is boxed and nullable. getSelectdWay returns null until setSelectdWay is called, so
     * unboxing its result unchecked can throw NullPointerException.
     */
    @Bindable
    protected java.lang.Integer mSelectdWay;

    protected DialogPassSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The override only stores the handler. No rebind follows.
     */
    public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickHandler clickHandler);

    @Nullable
    public com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Stores the value only. It triggers no rebind and changes no view.
     */
    public abstract void setSelectdWay(@Nullable java.lang.Integer selectdWay);

    @Nullable
    public java.lang.Integer getSelectdWay() {
        return mSelectdWay;
    }

    @NonNull
    public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root, which the caller adds to its container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPassSelectWithdrawWayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPassSelectWithdrawWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pass_select_withdraw_way, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogPassSelectWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes layout dialog_pass_select_withdraw_way maps to this binding type.
        return (DialogPassSelectWithdrawWayBinding) bind(component, view, R.layout.dialog_pass_select_withdraw_way);
    }
}
