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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

/**
 * Binding for dialog_red_wait_first_withdraw: the first withdraw waits for its payout.
 */
public abstract class DialogRedWaitFirstWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView titleTv;

  /**
   * This is a ShapeConstraintLayout from com.hjq.shape. The layout must declare that exact type,
   * or the Impl's cast throws.
   */
  @NonNull
  public final ShapeConstraintLayout payBg;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView payTipTv;

  /**
   * arrivalBgTv and ensureTv are ShapeTextView, not plain TextView. The layout tags must keep
   * those types.
   */
  @NonNull
  public final ShapeTextView arrivalBgTv;

  @NonNull
  public final TextView arrivalTipTv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final TextView cancelTv;

  /**
   * The parameters follow ids 1 to 9 in the Impl. Several TextViews sit side by side, so a swapped
   * order compiles but binds the wrong view. There is no root field; use getRoot().
   */
  protected DialogRedWaitFirstWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIv,
      TextView titleTv,
      ShapeConstraintLayout payBg,
      TextView payTypeTv,
      TextView payTipTv,
      ShapeTextView arrivalBgTv,
      TextView arrivalTipTv,
      ShapeTextView ensureTv,
      TextView cancelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.titleTv = titleTv;
    this.payBg = payBg;
    this.payTypeTv = payTypeTv;
    this.payTipTv = payTipTv;
    this.arrivalBgTv = arrivalBgTv;
    this.arrivalTipTv = arrivalTipTv;
    this.ensureTv = ensureTv;
    this.cancelTv = cancelTv;
  }

  /**
   * This uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
   * root is added to root.
   */
  @NonNull
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot must be false, and the XML root's layout_* params are not
    // applied.
    return ViewDataBinding.<DialogRedWaitFirstWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is never attached to a parent, so the caller places its root.
    return ViewDataBinding.<DialogRedWaitFirstWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, null, false, component);
  }

  public static DialogRedWaitFirstWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedWaitFirstWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_red_wait_first_withdraw, because the binding is looked up by
    // that layout id.
    return (DialogRedWaitFirstWithdrawBinding)bind(component, view, R.layout.dialog_red_wait_first_withdraw);
  }
}
