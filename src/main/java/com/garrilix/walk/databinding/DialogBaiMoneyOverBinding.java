package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.garrilix.walk.R;

/**
 * Binding for dialog_bai_money_over: the 100-yuan event is over; the skip text ends the countdown.
 */
public abstract class DialogBaiMoneyOverBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * tvSkip's click calls skip() on this listener; while it is null, the click does nothing.
   */
  @Bindable
  protected com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog.SkipListener mSkipListener;

  /**
   * The views must come in the order the Impl takes them from bindings slots 1 to 3.
   * _localFieldCount is 0 because nothing is observed.
   */
  protected DialogBaiMoneyOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv,
      TextView tvSkip,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.tvSkip = tvSkip;
    this.adContainer = adContainer;
  }

  public abstract void setSkipListener(@Nullable com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog.SkipListener skipListener);

  @Nullable
  public com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog.SkipListener getSkipListener() {
    return mSkipListener;
  }

  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBaiMoneyOverBinding>inflateInternal(inflater, R.layout.dialog_bai_money_over, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned view to the
    // dialog.
    return ViewDataBinding.<DialogBaiMoneyOverBinding>inflateInternal(inflater, R.layout.dialog_bai_money_over, null, false, component);
  }

  /**
   * The view must be the root inflated from dialog_bai_money_over.
   */
  public static DialogBaiMoneyOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaiMoneyOverBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBaiMoneyOverBinding)bind(component, view, R.layout.dialog_bai_money_over);
  }
}
