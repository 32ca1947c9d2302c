package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/**
 * Binding for dialog_target_withdraw, the one-yuan target withdraw dialog (TargetWithdrawDialog): the amount, the withdraw-to-Alipay button and close.
 */
public abstract class DialogTargetWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView moneyTv;

  @NonNull
  public final android.widget.TextView withdrawBtn;

  /**
   * Null until setHandler is called. The concrete binding reads it when a click happens, so a null
   * handler makes the clicks do nothing.
   */
  @Bindable
  protected com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler handler;

  protected DialogTargetWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeIv, android.widget.TextView moneyTv, android.widget.TextView withdrawBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.moneyTv = moneyTv;
    this.withdrawBtn = withdrawBtn;
  }

  /**
   * The concrete binding stores the value and schedules a rebind; the getter returns the last
   * value set.
   */
  public abstract void setHandler(@Nullable com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler handler);

  @Nullable
  public com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler getHandler() {
    return handler;
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root drops the top view's layout params from dialog_target_withdraw.
    return (DialogTargetWithdrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_target_withdraw, root, attachToRoot, component);
  }

  /**
   * The view must be the root of dialog_target_withdraw.
   */
  public static DialogTargetWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTargetWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTargetWithdrawBinding)bind(component, view, R.layout.dialog_target_withdraw);
  }
}
