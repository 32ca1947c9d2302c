/*
 * Abstract base for the new-user double withdraw-notice dialog binding: it holds direct view
 * references, two bindable variables that a subclass applies, and static factories for
 * R.layout.dialog_newer_double_withdraw_notice. Every factory overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when none is passed.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog;
import com.garrilix.walk.R;

/**
 * Base binding for the withdraw-notice dialog. Only seven views are kept as fields; the other
 * constructor arguments are accepted and dropped.
 */
public abstract class DialogNewerDoubleWithdrawNoticeBinding extends ViewDataBinding {

    @NonNull
    public final DrawableCenterTextView actionButton;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final ShapeTextView noticeText;
    @NonNull
    public final AppCompatTextView countDownText;
    @NonNull
    public final AppCompatTextView moneyText;
    @NonNull
    public final ShapeConstraintLayout backgroundView;
    @Bindable
    protected NewerDoubleWithdrawNoticeDialog.WithdrawNoticeClickHandler dialogListener;
    /**
     * Nullable; DialogNewerDoubleWithdrawNoticeBindingImpl styles a null value like any value
     * other than 1.
     */
    @Bindable
    protected Integer payType;

    /**
     * Parameters arrive in the order the subclass casts its bindings array, and several are stored
     * under other names: sclMain becomes backgroundView, tvCountDownNum countDownText and tvMoney
     * moneyText. Swapping two arguments of the same type would bind the wrong view.
     */
    protected DialogNewerDoubleWithdrawNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawableCenterTextView actionButton, FrameLayout adContainer, AppCompatImageView closeImage
        , LottieAnimationView ivAccountIcon, ShapeConstraintLayout sclMain, ShapeTextView stvBgWithdrawInfo
        , ShapeTextView noticeText, AppCompatTextView tvAccountInfoContent, AppCompatTextView tvAccountInfoTitle
        , AppCompatTextView tvCountDownNum, AppCompatTextView tvMoney, AppCompatTextView tvNewerRedAutoToAccount
        , View vLineOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.closeImage = closeImage;
        this.noticeText = noticeText;
        this.countDownText = tvCountDownNum;
        this.moneyText = tvMoney;
        this.backgroundView = sclMain;
    }

    /**
     * Implementations store the handler that clicks are forwarded to.
     */
    public abstract void setDialogListener(@Nullable NewerDoubleWithdrawNoticeDialog.WithdrawNoticeClickHandler dialogListener);
    public abstract void setPayType(@Nullable Integer outPayType);
    @Nullable
    public Integer getPayType() {
        return payType;
    }

    @NonNull
    public static DialogNewerDoubleWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated root is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNewerDoubleWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogNewerDoubleWithdrawNoticeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNewerDoubleWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Overloads that take an explicit component are marked deprecated; the three plain
        // overloads above are the ones meant for callers.
        return ViewDataBinding.<DialogNewerDoubleWithdrawNoticeBinding>inflateInternal(inflater, R.layout.dialog_newer_double_withdraw_notice, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogNewerDoubleWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogNewerDoubleWithdrawNoticeBinding>inflateInternal(inflater, R.layout.dialog_newer_double_withdraw_notice, null, false, component);
    }
    @Deprecated
    public static DialogNewerDoubleWithdrawNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must come from this layout.
        return (DialogNewerDoubleWithdrawNoticeBinding)bind(component, view, R.layout.dialog_newer_double_withdraw_notice);
    }
}
