/*
 * Gives typed access to the withdraw close-extra dialog layout. Each static method either inflates
 * R.layout.dialog_withdraw_close_extra through ViewDataBinding or binds a view already inflated
 * from it. The overloads without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads that take the component explicitly. The returned
 * instance exposes the close and open image views as closeIv and openIv.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;

public abstract class DialogWithdrawCloseExtraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView openIv;

  protected DialogWithdrawCloseExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, ImageView closeIv, LottieAnimationView openGuideAnim, ImageView openIv) {
    // super records the root view and the local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.openIv = openIv;
  }

  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params and
    // the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawCloseExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_close_extra, null, false, component);
  }

  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater build layout params for the root, and attachToRoot true
    // also adds the root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawCloseExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_close_extra, root, attachToRoot, component);
  }

  public static DialogWithdrawCloseExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawCloseExtraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (DialogWithdrawCloseExtraBinding)bind(component, view, R.layout.dialog_withdraw_close_extra);
  }
}
