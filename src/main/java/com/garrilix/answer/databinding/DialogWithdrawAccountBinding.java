package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog;

/**
 * Binding for dialog_withdraw_account: the views the withdraw-arrival dialog fills, the pay type
 * and the click handler.
 */
public abstract class DialogWithdrawAccountBinding extends ViewDataBinding {
    /**
     * All eight fields are final and non-null, assigned once from the Impl's bindings array.
     */
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    /**
     * A plain View, so any view type in that slot satisfies the cast.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Boxed, so null is distinct from 0; setType marks dirty bit 0x1 and queues a rebind.
     */
    @Bindable
    protected Integer mType;
    /** Read at click time, so a later setHandler applies to the next click. */
    @Bindable
    protected WithdrawAccountDialog.ActionHandler mHandler;

    /**
     * Argument order must match the Impl's casts, for example adContainer from slot 10, btnConfirm
     * from 2 and ivClose from 1; a swap fails the casts or binds the wrong view.
     */
    protected DialogWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , TextView btnConfirm
        , ImageView ivClose
        , TextView tvDone
        , TextView tvMoney
        , TextView tvTips
        , TextView tvTitle
        , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.tvDone = tvDone;
        this.tvMoney = tvMoney;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    public abstract void setType(@Nullable Integer type);

    @Nullable
    public Integer getType() {
        return mType;
    }

    /**
     * A null handler is accepted; the Impl then ignores every click.
     */
    public abstract void setHandler(@Nullable WithdrawAccountDialog.ActionHandler handler);

    @Nullable
    public WithdrawAccountDialog.ActionHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the layout id is fixed in the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached and no parent: the caller must place the root, for example as dialog
        // content.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWithdrawAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because dialog_withdraw_account maps to this binding type.
        return (DialogWithdrawAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_account, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogWithdrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogWithdrawAccountBinding) bind(component, view, R.layout.dialog_withdraw_account);
    }
}
