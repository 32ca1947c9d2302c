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
 * Binding for dialog_pass_withdraw_cash_task.
 */
public abstract class DialogPassWithdrawCashTaskBinding extends ViewDataBinding {

    /**
     * There are no views with ids and no variables, so this binding gives access to the root only.
     */
    protected DialogPassWithdrawCashTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller adds the root itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPassWithdrawCashTaskBinding bind(@NonNull View view) {
        // Unlike the inflate overloads, this is not marked non-null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes layout dialog_pass_withdraw_cash_task maps to this binding class.
        return (DialogPassWithdrawCashTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pass_withdraw_cash_task, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogPassWithdrawCashTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPassWithdrawCashTaskBinding) bind(component, view, R.layout.dialog_pass_withdraw_cash_task);
    }
}
