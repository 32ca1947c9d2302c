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
 * Binding for dialog_fill_receiver_info.
 */
public abstract class DialogFillReceiverInfoBinding extends ViewDataBinding {

    /**
     * No views or variables are exposed; the constructor only passes the field count on.
     */
    protected DialogFillReceiverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFillReceiverInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this class to dialog_fill_receiver_info; the cast holds as long as
        // that layout inflates to this binding type.
        return (DialogFillReceiverInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fill_receiver_info, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogFillReceiverInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFillReceiverInfoBinding) bind(component, view, R.layout.dialog_fill_receiver_info);
    }
}
