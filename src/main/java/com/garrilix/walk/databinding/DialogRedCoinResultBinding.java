package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.garrilix.walk.R;

/**
 * Binding for dialog_red_coin_result: the coins of a rain and what they exchange for.
 */
public abstract class DialogRedCoinResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinAmountTv;

  @NonNull
  public final TextView moneyChangeTv;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The views come in slot order: coinAmountTv 1, moneyChangeTv 2, countDownTv 3, adContainer 4.
   * The subclass casts in the same order.
   */
  protected DialogRedCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinAmountTv,
      TextView moneyChangeTv,
      TextView countDownTv,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinAmountTv = coinAmountTv;
    this.moneyChangeTv = moneyChangeTv;
    this.countDownTv = countDownTv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent. The returned root is unattached and its layout_ attributes are
    // not applied.
    return ViewDataBinding.<DialogRedCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_result, null, false, component);
  }

  /**
   * The view should be the root of dialog_red_coin_result.
   */
  public static DialogRedCoinResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCoinResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedCoinResultBinding)bind(component, view, R.layout.dialog_red_coin_result);
  }
}
