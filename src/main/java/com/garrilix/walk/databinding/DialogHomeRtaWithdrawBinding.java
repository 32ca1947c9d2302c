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
 * Binding for dialog_home_rta_withdraw, the home's RTA withdraw dialog (HomeRtaWithdrawDialog): close, and the withdraw button with its text.
 */
public abstract class DialogHomeRtaWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.FrameLayout btnWithdraw;

  @NonNull
  public final android.widget.TextView tvBtn;

  /**
   * Unlike the other bindings, this field has no m prefix. It is set only through setController
   * and is null until then.
   */
  @Bindable
  protected com.garrilix.walk.dialog.HomeRtaWithdrawDialog.WithdrawClickHandler controller;

  /**
   * The views must come in the order the implementing binding takes them from its bindings array.
   */
  protected DialogHomeRtaWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeIv, android.widget.FrameLayout btnWithdraw, android.widget.TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.btnWithdraw = btnWithdraw;
    this.tvBtn = tvBtn;
  }

  public abstract void setController(@Nullable com.garrilix.walk.dialog.HomeRtaWithdrawDialog.WithdrawClickHandler controller);

  @Nullable
  public com.garrilix.walk.dialog.HomeRtaWithdrawDialog.WithdrawClickHandler getController() {
    return controller;
  }

  @NonNull
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogHomeRtaWithdrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_home_rta_withdraw, root, attachToRoot, component);
  }

  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_home_rta_withdraw.
    return (DialogHomeRtaWithdrawBinding)bind(component, view, R.layout.dialog_home_rta_withdraw);
  }
}
