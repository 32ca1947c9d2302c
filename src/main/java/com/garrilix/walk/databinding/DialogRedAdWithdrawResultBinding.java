package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;

/**
 * Binding for dialog_red_ad_withdraw_result: the withdraw animation, the tap area, the skip view
 * and the countdown text. The layout has no variables.
 */
public abstract class DialogRedAdWithdrawResultBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  /**
   * clickView and skipView are plain Views, so only View methods apply without a cast.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final View skipView;

  /**
   * The views come in the order the implementation casts them.
   */
  protected DialogRedAdWithdrawResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, View clickView, TextView countdownText, View skipView) {
    // No variables, so no setters follow and nothing needs a rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.clickView = clickView;
    this.countdownText = countdownText;
    this.skipView = skipView;
  }

  @NonNull
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The typed call returns the binding without a cast. It holds only while the layout's binding
    // extends this class.
    return ViewDataBinding.<DialogRedAdWithdrawResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_withdraw_result, root, attachToRoot, component);
  }

  public static DialogRedAdWithdrawResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedAdWithdrawResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_red_ad_withdraw_result.
    return (DialogRedAdWithdrawResultBinding)bind(component, view, R.layout.dialog_red_ad_withdraw_result);
  }
}
