/*
 * Declares the binding for the withdraw-fail dialog layout. It exposes the ad container, the close
 * and retry buttons and the tip and title texts as fields, plus a bindable FailClickHandler whose
 * setter the Impl supplies. Instances come from the static inflate methods or from bind on an
 * existing view, each passing R.layout.dialog_withdraw_fail to the ViewDataBinding helpers. The
 * dialog must set the listener before either button can report a click.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.WithdrawFailDialog;

/**
 * 提现失败弹窗布局绑定对象。
 */
public abstract class DialogWithdrawFailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Taken from ivCancel; a tap on it reaches the handler's onCancelClick.
     */
    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Taken from ivBind; a tap on it reaches the handler's onBindClick.
     */
    @NonNull
    public final AppCompatImageView retryButton;

    @NonNull
    public final AppCompatTextView tipText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The Impl reads this at tap time, so a replaced handler applies to the next click; while it
     * is null, both buttons do nothing.
     */
    @Bindable
    protected WithdrawFailDialog.FailClickHandler listener;

    /**
     * Seven views arrive from the Impl in its slot order, and five become public fields.
     */
    protected DialogWithdrawFailBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeConstraintLayout cl, FrameLayout flAdContainer, AppCompatImageView ivCancel, AppCompatImageView ivBind, AppCompatTextView tvMoney, AppCompatTextView tvTip, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = flAdContainer;
        this.closeButton = ivCancel;
        this.retryButton = ivBind;
        this.tipText = tvTip;
        this.titleText = tvTitle;
    }

    /**
     * The Impl stores the handler, sets dirty bit 1 and requests a rebind.
     */
    public abstract void setListener(@Nullable WithdrawFailDialog.FailClickHandler failClickHandler);

    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @NonNull
    public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogWithdrawFailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_fail, null, false, component);
    }

    /**
     * The parent supplies layout params for the inflated root; z attaches the root to the parent
     * right away.
     */
    @NonNull
    public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        return inflate(inflater, parent, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z, @Nullable Object component) {
        return (DialogWithdrawFailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_fail, parent, z, component);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static DialogWithdrawFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawFailBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogWithdrawFailBinding) ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_fail);
    }
}
