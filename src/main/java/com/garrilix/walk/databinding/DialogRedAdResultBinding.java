/*
 * Exposes six views of dialog_red_ad_result as public fields: bottomIv, closeIv, descTv,
 * startAdTv, timeTv and topIv. Static inflate and bind factories are offered; the line view passed
 * to the constructor is not stored. The overloads without a component argument delegate with
 * DataBindingUtil's default component. All overloads end in ViewDataBinding's inflateInternal or
 * bind for that layout id.
 */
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

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class DialogRedAdResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeTextView startAdTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView topIv;

  /**
   * Parameter order must match the subclass, which passes slots 2, 1, 5, 6, 4, 7, 3 for bottomIv
   * through topIv.
   */
  protected DialogRedAdResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomIv, ImageView closeIv, TextView descTv, View line,
      ShapeTextView startAdTv, TextView timeTv, ImageView topIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIv = bottomIv;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.startAdTv = startAdTv;
    this.timeTv = timeTv;
    this.topIv = topIv;
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and the caller must add it to a container.
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, null, false, component);
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true and a non-null parent, the root is added to parent during
    // inflation.
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, parent, attachToParent, component);
  }

  public static DialogRedAdResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedAdResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_red_ad_result layout for the cast to hold.
    return (DialogRedAdResultBinding)bind(component, view, R.layout.dialog_red_ad_result);
  }
}
