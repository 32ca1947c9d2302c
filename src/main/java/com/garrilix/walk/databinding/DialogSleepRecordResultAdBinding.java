package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;
import com.hjq.shape.layout.ShapeFrameLayout;

/**
 * Binding for dialog_sleep_record_result_ad, the sleep clips unlock dialog: close and the unlock button.
 */
public abstract class DialogSleepRecordResultAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeFrameLayout btnLay;

  /**
   * Subclasses pass closeIv, then btnLay; both fields are final and set only here.
   */
  protected DialogSleepRecordResultAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIv, ShapeFrameLayout btnLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.btnLay = btnLay;
  }

  @NonNull
  public static DialogSleepRecordResultAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload that takes one is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepRecordResultAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates dialog_sleep_record_result_ad; with a null root the top view's XML layout
    // params are dropped.
    return (DialogSleepRecordResultAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sleep_record_result_ad, root, attachToRoot, component);
  }

  /**
   * Only the root of dialog_sleep_record_result_ad can be bound, as the overload below states.
   */
  public static DialogSleepRecordResultAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSleepRecordResultAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_sleep_record_result_ad, tagged layout/dialog_sleep_record_result_ad_0.
    return (DialogSleepRecordResultAdBinding)ViewDataBinding.bind(component, view, R.layout.dialog_sleep_record_result_ad);
  }
}
