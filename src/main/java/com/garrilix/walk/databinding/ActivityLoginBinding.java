package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.jxjb.viewmodel.LoginViewModel;
import com.garrilix.walk.R;

/**
 * Binding for R.layout.activity_login, the login page: the views LoginActivity uses and the
 * bindable view model vm, whose red packet image and "highest" text the layout shows.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView dctvWechatLogin;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpWechatLogin;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivWithdrawBadge;

  @NonNull
  public final ShapeConstraintLayout sclAlipayLogin;

  @NonNull
  public final TextView tvBtnJump;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Set only through setVm; getVm returns null until a view model has been given.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * The views must come in the same order in which ActivityLoginBindingImpl takes them from its
   * bindings array. _localFieldCount is the number of observed fields, 2 there.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbProtocol, TextView dctvWechatLogin, FrameLayout flStatusBar, Group gpWechatLogin,
      ImageView ivBadge, ImageView ivWithdrawBadge, ShapeConstraintLayout sclAlipayLogin,
      TextView tvBtnJump, TextView tvLoginTip, TextView tvMoney, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.dctvWechatLogin = dctvWechatLogin;
    this.flStatusBar = flStatusBar;
    this.gpWechatLogin = gpWechatLogin;
    this.ivBadge = ivBadge;
    this.ivWithdrawBadge = ivWithdrawBadge;
    this.sclAlipayLogin = sclAlipayLogin;
    this.tvBtnJump = tvBtnJump;
    this.tvLoginTip = tvLoginTip;
    this.tvMoney = tvMoney;
    this.tvProtocol = tvProtocol;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout params from the root tag are not
    // applied, and the caller must attach the returned view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
