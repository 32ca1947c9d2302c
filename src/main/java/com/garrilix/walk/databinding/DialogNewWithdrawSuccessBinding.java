package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/**
 * Binding for dialog_new_withdraw_success, the withdraw-success dialog (NewWithdrawSuccessDialog):
 * the channel's card with its name and icon, the amount, the tip, the button and a bottom ad.
 */
public abstract class DialogNewWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Held as a plain View, so a caller needing layout methods must cast it.
   */
  @NonNull
  public final android.view.View contentLay;

  @NonNull
  public final android.widget.TextView typeTv;

  @NonNull
  public final android.widget.ImageView typeIcon;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.TextView tipTv;

  @NonNull
  public final android.widget.ImageView btnIv;

  /**
   * No m prefix here, unlike sibling bindings. May be null, in which case the implementation
   * ignores clicks.
   */
  @Bindable
  protected com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler clickHandler;

  /**
   * The views come in slot order 2 to 8. Slot 1, the close view, has no field here; the
   * implementation keeps it.
   */
  protected DialogNewWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.view.View contentLay, android.widget.TextView typeTv, android.widget.ImageView typeIcon, android.widget.TextView amountTv, android.widget.TextView tipTv, android.widget.ImageView btnIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.contentLay = contentLay;
    this.typeTv = typeTv;
    this.typeIcon = typeIcon;
    this.amountTv = amountTv;
    this.tipTv = tipTv;
    this.btnIv = btnIv;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the binding made for dialog_new_withdraw_success extends this
    // class.
    return (DialogNewWithdrawSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_withdraw_success, root, attachToRoot, component);
  }

  public static DialogNewWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_new_withdraw_success.
    return (DialogNewWithdrawSuccessBinding)bind(component, view, R.layout.dialog_new_withdraw_success);
  }
}
