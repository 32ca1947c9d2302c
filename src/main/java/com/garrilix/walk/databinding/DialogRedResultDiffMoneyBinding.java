package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.garrilix.walk.R;

/**
 * Binding for dialog_red_result_diff_money: the money reached, the target and the gap; the whole dialog is one button.
 */
public abstract class DialogRedResultDiffMoneyBinding extends ViewDataBinding {
  /**
   * This is exposed so that a listener can be set on the whole dialog. It is bindings[0] in the
   * Impl, the top ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView tvTopMoney;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvType;

  /**
   * The order must match ids 1 to 5 in the Impl. Four are TextViews, so a swap compiles but shows
   * the money in the wrong view.
   */
  protected DialogRedResultDiffMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView,
      ImageView avatarIv,
      TextView tvTopMoney,
      TextView tvBottomLeft,
      TextView tvBottomRight,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.tvTopMoney = tvTopMoney;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvType = tvType;
  }

  @NonNull
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component from DataBindingUtil. When attachToRoot is true, the
    // inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot must be false, and the XML root's layout_* params are not
    // applied.
    return ViewDataBinding.<DialogRedResultDiffMoneyBinding>inflateInternal(inflater, R.layout.dialog_red_result_diff_money, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is never attached to a parent, so the caller places its root.
    return ViewDataBinding.<DialogRedResultDiffMoneyBinding>inflateInternal(inflater, R.layout.dialog_red_result_diff_money, null, false, component);
  }

  public static DialogRedResultDiffMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedResultDiffMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_red_result_diff_money, because the binding is looked up by
    // that layout id.
    return (DialogRedResultDiffMoneyBinding)bind(component, view, R.layout.dialog_red_result_diff_money);
  }
}
