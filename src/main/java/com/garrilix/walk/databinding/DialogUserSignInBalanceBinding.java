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

import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog;
import com.garrilix.walk.R;

/**
 * Binding for dialog_user_sign_in_balance: the balance, the confirm button with its label, the two
 * close buttons, the rule link, the countdown and the bottom ad container.
 */
public abstract class DialogUserSignInBalanceBinding extends ViewDataBinding {
  /**
   * The bottom ad container; the nine views stay final once the constructor sets them.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView ivCloseOne;

  @NonNull
  public final AppCompatImageView ivCloseTwo;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatImageView ivTomorrow;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCountDownNum;

  @NonNull
  public final AppCompatTextView tvGoRule;

  /**
   * Null until setClickHandler runs; the getter returns the value the concrete binding last
   * stored.
   */
  @Bindable
  protected UserSignInBalanceDialog.ClickHandler mClickHandler;

  /**
   * Boxed, so null is possible. Unboxing getDialogType() without a null check throws
   * NullPointerException.
   */
  @Bindable
  protected Integer mDialogType;

  /**
   * Boxed as well: null is neither true nor false, so callers must check it before unboxing.
   */
  @Bindable
  protected Boolean mWithdrawable;

  /**
   * Subclasses must pass the nine views in exactly this order; a swap puts the wrong view in a
   * field of the same type.
   */
  protected DialogUserSignInBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppCompatImageView ivCloseOne, AppCompatImageView ivCloseTwo,
      AppCompatImageView ivConfirm, AppCompatImageView ivTomorrow, AppCompatTextView tvBalance,
      AppCompatTextView tvConfirm, AppCompatTextView tvCountDownNum, AppCompatTextView tvGoRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivCloseOne = ivCloseOne;
    this.ivCloseTwo = ivCloseTwo;
    this.ivConfirm = ivConfirm;
    this.ivTomorrow = ivTomorrow;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvCountDownNum = tvCountDownNum;
    this.tvGoRule = tvGoRule;
  }

  /**
   * Abstract: the concrete binding decides how a new value reaches the views.
   */
  public abstract void setClickHandler(@Nullable UserSignInBalanceDialog.ClickHandler clickHandler);

  @Nullable
  public UserSignInBalanceDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDialogType(@Nullable Integer dialogType);

  @Nullable
  public Integer getDialogType() {
    return mDialogType;
  }

  public abstract void setWithdrawable(@Nullable Boolean withdrawable);

  @Nullable
  public Boolean getWithdrawable() {
    return mWithdrawable;
  }

  @NonNull
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload that takes one is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the top view's layout params from dialog_user_sign_in_balance are dropped.
    return ViewDataBinding.<DialogUserSignInBalanceBinding>inflateInternal(inflater, R.layout.dialog_user_sign_in_balance, root, attachToRoot, component);
  }

  /**
   * Only the root of dialog_user_sign_in_balance can be bound.
   */
  public static DialogUserSignInBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserSignInBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserSignInBalanceBinding)bind(component, view, R.layout.dialog_user_sign_in_balance);
  }
}
