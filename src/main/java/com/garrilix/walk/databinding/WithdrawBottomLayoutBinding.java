/*
 * Declares the binding for the withdraw bottom layout. It exposes an included task binding, a
 * Lottie animation view and an extra view, plus a bindable click proxy that is set through an
 * abstract setter. The static inflate and bind methods target R.layout.withdraw_bottom_layout and
 * fall back to the default binding component when none is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

public abstract class WithdrawBottomLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included task item layout, so the task item's views are reached through this
   * field.
   */
  @NonNull
  public final ItemWithdrawTaskNewBinding includedTask;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final View extraLayout;

  /**
   * Holds the click proxy passed to setHandler, for the concrete binding to use.
   */
  @Bindable
  protected WithdrawFragment.ClickProxy mHandler;

  protected WithdrawBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemWithdrawTaskNewBinding includedTask,
      LottieAnimationView lottieView, View extraLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTask = includedTask;
    this.lottieView = lottieView;
    this.extraLayout = extraLayout;
  }

  public abstract void setHandler(@Nullable WithdrawFragment.ClickProxy handler);

  @NonNull
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.withdraw_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<WithdrawBottomLayoutBinding>inflateInternal(inflater, R.layout.withdraw_bottom_layout, null, false, component);
  }

  public static WithdrawBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    return (WithdrawBottomLayoutBinding)bind(component, view, R.layout.withdraw_bottom_layout);
  }
}
