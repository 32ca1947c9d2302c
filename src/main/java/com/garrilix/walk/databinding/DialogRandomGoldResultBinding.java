/*
 * Exposes the views of the random-gold result dialog layout as public final fields and offers
 * static inflate and bind factories. The constructor takes every view slot in a fixed parameter
 * order but keeps only twelve of them as fields, among them the nested binding of the included
 * finger-guide layer. Every factory overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.dialog_random_gold_result. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.walk.R;

public abstract class DialogRandomGoldResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView doubleBtnIv;

  @NonNull
  public final LinearLayout doubleBtnLay;

  @NonNull
  public final TextView goldTv;

  /**
   * This is a binding, not a View: the included layer's own views are reached through it.
   */
  @NonNull
  public final LayerGuideFingerAnswerBinding layerGuideBinding;

  @NonNull
  public final ImageView ivDouble;

  @NonNull
  public final StripeProgressBar progress;

  @NonNull
  public final View progressIndexView;

  @NonNull
  public final FrameLayout tagLay;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView userMoneyTv;

  /**
   * Parameters must arrive in this order from the subclass's bindings array, e.g. closeIv from
   * slot 15 and rootLayout from slot 1. _localFieldCount is the number of observed local fields;
   * the implementation passes 1, for the included binding.
   */
  protected DialogRandomGoldResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeCountDownTv, ImageView closeIv, ConstraintLayout rootLayout,
      TextView doubleBtnIv, LinearLayout doubleBtnLay, View doubleTagPositionView,
      TextView goldTv, LayerGuideFingerAnswerBinding layerGuideBinding, ImageView ivDouble,
      ImageView popLightIv, StripeProgressBar progress, View progressIndexView, FrameLayout tagLay,
      TextView tagTv, ImageView titleIv, ImageView topGoldIv, FrameLayout ttExpressContainer,
      TextView userMoneyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.rootLayout = rootLayout;
    this.doubleBtnIv = doubleBtnIv;
    this.doubleBtnLay = doubleBtnLay;
    this.goldTv = goldTv;
    this.layerGuideBinding = layerGuideBinding;
    this.ivDouble = ivDouble;
    this.progress = progress;
    this.progressIndexView = progressIndexView;
    this.tagLay = tagLay;
    this.tagTv = tagTv;
    this.userMoneyTv = userMoneyTv;
  }

  @NonNull
  public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root whose layout_ attributes
    // have no parent to apply to, so the caller must add it to a container.
    return ViewDataBinding.<DialogRandomGoldResultBinding>inflateInternal(inflater, R.layout.dialog_random_gold_result, null, false, component);
  }

  @NonNull
  public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true and a non-null parent, the root is added to parent during
    // inflation.
    return ViewDataBinding.<DialogRandomGoldResultBinding>inflateInternal(inflater, R.layout.dialog_random_gold_result, parent, attachToParent, component);
  }

  public static DialogRandomGoldResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRandomGoldResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an inflated dialog_random_gold_result layout, so
    // the binding made for that layout id is returned.
    return (DialogRandomGoldResultBinding)bind(component, view, R.layout.dialog_random_gold_result);
  }
}
