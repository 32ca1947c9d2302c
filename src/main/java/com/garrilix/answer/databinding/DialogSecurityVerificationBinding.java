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
 * Binding for dialog_security_verification.
 */
public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {

    /**
     * Set once in the constructor. The view with id stv_get_code in dialog_security_verification
     * must be a ShapeTextView, or building the binding fails on the cast.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView stvGetCode;

    @NonNull
    public final android.widget.TextView tvCountDownNum;

    /**
     * Holds whatever setClickHandler last stored, null included. Nothing here reads it back into
     * the views.
     */
    @Bindable
    protected com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler mClickHandler;

    @Bindable
    protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

    protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView stvGetCode
        , android.widget.TextView tvCountDownNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stvGetCode = stvGetCode;
        this.tvCountDownNum = tvCountDownNum;
    }

    /**
     * The override only stores the handler. It schedules no rebind.
     */
    public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler clickHandler);

    @Nullable
    public com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Takes an AnswerHomeViewModel, and only stores it.
     */
    public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

    @Nullable
    public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The caller adds the returned root to its
        // container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSecurityVerificationBinding bind(@NonNull View view) {
        // Unlike the inflate overloads, this is not marked non-null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes layout dialog_security_verification resolves to this binding type.
        return (DialogSecurityVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSecurityVerificationBinding) bind(component, view, R.layout.dialog_security_verification);
    }
}
