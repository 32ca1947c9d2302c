package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Base binding for withdraw_top_layout, the withdraw sheet's balance header. It has no variables;
 * the sheet writes the balance into tvMoney.
 */
public abstract class WithdrawTopLayoutBinding extends ViewDataBinding {
  /**
   * The balance text. Nothing here binds it, so whoever holds the binding sets it.
   */
  @NonNull
  public final TextView tvMoney;

  protected WithdrawTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates withdraw_top_layout and returns its binding. root and attachToRoot work as for
    // LayoutInflater.inflate.
    return ViewDataBinding.<WithdrawTopLayoutBinding>inflateInternal(inflater, R.layout.withdraw_top_layout, root, attachToRoot, component);
  }

  public static WithdrawTopLayoutBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of withdraw_top_layout for the cast to hold.
    return (WithdrawTopLayoutBinding)bind(component, view, R.layout.withdraw_top_layout);
  }
}
