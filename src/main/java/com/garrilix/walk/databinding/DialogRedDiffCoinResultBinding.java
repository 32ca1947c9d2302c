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
 * Binding for dialog_red_diff_coin_result: the coins of a rain and the coins still missing.
 */
public abstract class DialogRedDiffCoinResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinAmountTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView diffCoinTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView moneyChangeTv;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The views come in slot order: coinAmountTv 1, stateTv 2, diffCoinTv 3, titleTv 4,
   * moneyChangeTv 5, countDownTv 6, adContainer 7. The subclass passes its casts in this same
   * order, so any reordering has to change both.
   */
  protected DialogRedDiffCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinAmountTv,
      TextView stateTv,
      TextView diffCoinTv,
      TextView titleTv,
      TextView moneyChangeTv,
      TextView countDownTv,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinAmountTv = coinAmountTv;
    this.stateTv = stateTv;
    this.diffCoinTv = diffCoinTv;
    this.titleTv = titleTv;
    this.moneyChangeTv = moneyChangeTv;
    this.countDownTv = countDownTv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedDiffCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_diff_coin_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root is detached and its layout_ attributes are
    // not resolved.
    return ViewDataBinding.<DialogRedDiffCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_diff_coin_result, null, false, component);
  }

  /**
   * The view is expected to be the root of dialog_red_diff_coin_result.
   */
  public static DialogRedDiffCoinResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedDiffCoinResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedDiffCoinResultBinding)bind(component, view, R.layout.dialog_red_diff_coin_result);
  }
}
