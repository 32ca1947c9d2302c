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
 * Binding for dialog_pass_security_verification.
 */
public abstract class DialogPassSecurityVerificationBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned. The view with id stv_get_code in this
     * layout must be a ShapeTextView, or building the binding fails on the cast.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView stvGetCode;

    @NonNull
    public final android.widget.TextView tvCountDownNum;

    /**
     * Holds whatever setClick last stored, null included. Nothing here reads it back into the
     * views, so replacing it changes no view.
     */
    @Bindable
    protected com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler mClick;

    @Bindable
    protected com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel mVm;

    protected DialogPassSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler click);

    @Nullable
    public com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel vm);

    @Nullable
    public com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to its container itself.
     */
    @NonNull
    public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the inflate overloads, this is not marked non-null.
     */
    public static DialogPassSecurityVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes layout dialog_pass_security_verification resolves to this binding type.
        return (DialogPassSecurityVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pass_security_verification, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogPassSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPassSecurityVerificationBinding) bind(component, view, R.layout.dialog_pass_security_verification);
    }
}
