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
 * Binding for dialog_red_withdraw: the withdraw was made; close, or ask customer service.
 */
public abstract class DialogRedWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView ensureTv;

  /**
   * Subclasses must pass the views in this order; each field is final and set only here.
   */
  protected DialogRedWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      TextView titleTv,
      TextView payTypeTv,
      TextView ensureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.titleTv = titleTv;
    this.payTypeTv = payTypeTv;
    this.ensureTv = ensureTv;
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component; the overloads taking a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout params from the XML are dropped until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_withdraw, null, false, component);
  }

  /**
   * The view must be the root of dialog_red_withdraw; views from other layouts cannot be bound
   * here.
   */
  public static DialogRedWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to the abstract type, so callers never depend on the concrete binding.
    return (DialogRedWithdrawBinding)bind(component, view, R.layout.dialog_red_withdraw);
  }
}
