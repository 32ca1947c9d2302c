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
 * Binding for dialog_red_coin_finish_result: the coins that completed the 100 yuan, and the withdraw button.
 */
public abstract class DialogRedCoinFinishResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView withdrawTv;

  @NonNull
  public final FrameLayout bottomAd;

  /**
   * The views come in slot order: tvA is slot 1, withdrawTv 2, bottomAd 3. Any reordering must be
   * matched in the subclass's cast list.
   */
  protected DialogRedCoinFinishResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvA,
      TextView withdrawTv,
      FrameLayout bottomAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvA = tvA;
    this.withdrawTv = withdrawTv;
    this.bottomAd = bottomAd;
  }

  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. The deprecated overload takes the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinFinishResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_finish_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached. LayoutInflater then
    // ignores the root's layout_ attributes.
    return ViewDataBinding.<DialogRedCoinFinishResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_finish_result, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from dialog_red_coin_finish_result.
   */
  public static DialogRedCoinFinishResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCoinFinishResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedCoinFinishResultBinding)bind(component, view, R.layout.dialog_red_coin_finish_result);
  }
}
