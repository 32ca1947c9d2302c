/*
 * Wraps the withdraw verify dialog layout and keeps three of its views as public fields: closeIv,
 * verifyBtn and the root FrameLayout as rootLayout. Each static method either inflates
 * R.layout.dialog_withdraw_verify or binds a view already inflated from it. The overloads without
 * a component argument look up DataBindingUtil.getDefaultComponent() and forward to the
 * explicit-component versions.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class DialogWithdrawVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button verifyBtn;

  @NonNull
  public final FrameLayout rootLayout;

  protected DialogWithdrawVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ImageView iv, TextView title, TextView tvMsg, Button verifyBtn,
      FrameLayout rootLayout) {
    // super must run first so that the root and the local field count are recorded before the
    // final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.verifyBtn = verifyBtn;
    // The subclass passes bindings[0], the root itself, here, so rootLayout and getRoot() refer to
    // the same view.
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root carries no parent layout params until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawVerifyBinding>inflateInternal(inflater, R.layout.dialog_withdraw_verify, null, false, component);
  }

  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout params for the root, and attachToRoot true also adds the
    // root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawVerifyBinding>inflateInternal(inflater, R.layout.dialog_withdraw_verify, root, attachToRoot, component);
  }

  public static DialogWithdrawVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns.
    return (DialogWithdrawVerifyBinding)bind(component, view, R.layout.dialog_withdraw_verify);
  }
}
