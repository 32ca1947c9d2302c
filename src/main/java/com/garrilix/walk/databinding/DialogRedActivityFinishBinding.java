/*
 * Exposes four views of the red-activity finish dialog as public fields: closeIv, ensureTv, timeTv
 * and ttAdContainer. Static inflate and bind factories resolve to the binding for
 * R.layout.dialog_red_activity_finish. The overloads without a component argument use
 * DataBindingUtil's default component. The constructor receives seven view slots; contentBg,
 * descTv and topTextTv are not kept as fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class DialogRedActivityFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * Parameter order must match what the subclass passes from its bindings array. closeIv comes
   * from slot 1, contentBg 2, descTv 4, ensureTv 5, timeTv 6, topTextTv 3 and ttAdContainer 7.
   */
  protected DialogRedActivityFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, ShapeConstraintLayout contentBg, TextView descTv,
      ShapeTextView ensureTv, TextView timeTv, TextView topTextTv, FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.timeTv = timeTv;
    this.ttAdContainer = ttAdContainer;
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<DialogRedActivityFinishBinding>inflateInternal(inflater, R.layout.dialog_red_activity_finish, null, false, component);
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true and a non-null parent, the root is added to parent during
    // inflation.
    return ViewDataBinding.<DialogRedActivityFinishBinding>inflateInternal(inflater, R.layout.dialog_red_activity_finish, parent, attachToParent, component);
  }

  public static DialogRedActivityFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedActivityFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated dialog_red_activity_finish layout for this cast to
    // hold.
    return (DialogRedActivityFinishBinding)bind(component, view, R.layout.dialog_red_activity_finish);
  }
}
