package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;
import com.hjq.shape.layout.ShapeFrameLayout;

/**
 * Binding for dialog_sleep_record, the sleep recording unlock dialog: close, the unlock button and its text.
 */
public abstract class DialogSleepRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeFrameLayout btnLay;

  @NonNull
  public final TextView btnText;

  /**
   * Subclasses pass the views in this order; the fields are final and set only here.
   */
  protected DialogSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIv, ShapeFrameLayout btnLay, TextView btnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.btnLay = btnLay;
    this.btnText = btnText;
  }

  @NonNull
  public static DialogSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload taking one is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result always comes from dialog_sleep_record, whatever parent is passed; a null root
    // drops the top view's XML layout params.
    return (DialogSleepRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sleep_record, root, attachToRoot, component);
  }

  /**
   * Same rule as the overload below: only the root of dialog_sleep_record binds.
   */
  public static DialogSleepRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSleepRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_sleep_record, tagged layout/dialog_sleep_record_0.
    return (DialogSleepRecordBinding)ViewDataBinding.bind(component, view, R.layout.dialog_sleep_record);
  }
}
