package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

/**
 * Binding for dialog_red_wait_withdraw: the withdraw waits for the last coins.
 */
public abstract class DialogRedWaitWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tipTv;

  /**
   * This is a TextView, not an ImageView, so any icon has to be set as text or as a drawable on
   * it.
   */
  @NonNull
  public final TextView wxIconTv;

  /**
   * statusBgTv and ensureTv are ShapeTextView from com.hjq.shape. The layout must keep those
   * types.
   */
  @NonNull
  public final ShapeTextView statusBgTv;

  @NonNull
  public final TextView successTv;

  @NonNull
  public final ShapeTextView ensureTv;

  /**
   * This is a FrameLayout, as in the opened dialog.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The views are stored in the order passed. Several TextViews are adjacent, so a swapped order
   * compiles but binds the wrong view. There is no root field; use getRoot().
   */
  protected DialogRedWaitWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      TextView titleTv,
      TextView tipTv,
      TextView wxIconTv,
      ShapeTextView statusBgTv,
      TextView successTv,
      ShapeTextView ensureTv,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.titleTv = titleTv;
    this.tipTv = tipTv;
    this.wxIconTv = wxIconTv;
    this.statusBgTv = statusBgTv;
    this.successTv = successTv;
    this.ensureTv = ensureTv;
    this.adContainer = adContainer;
  }

  /**
   * This uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
   * root is added to root.
   */
  @NonNull
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot must be false, and the XML root's layout_* params are not
    // applied.
    return ViewDataBinding.<DialogRedWaitWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is never attached to a parent, so the caller places its root.
    return ViewDataBinding.<DialogRedWaitWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, null, false, component);
  }

  public static DialogRedWaitWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedWaitWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_red_wait_withdraw, because the binding is looked up by that
    // layout id.
    return (DialogRedWaitWithdrawBinding)bind(component, view, R.layout.dialog_red_wait_withdraw);
  }
}
