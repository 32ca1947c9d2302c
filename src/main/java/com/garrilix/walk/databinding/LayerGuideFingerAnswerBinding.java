/*
 * Exposes the cash tips ShapeTextView and the root ConstraintLayout of the
 * layer_guide_finger_answer layout, and provides the factory methods that create a binding for it.
 * The inflate overloads create the views, while bind attaches to a view inflated elsewhere. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The layout
 * declares no bindable variables, so the binding offers only view lookup.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class LayerGuideFingerAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView cashRedTips;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Gets its arguments from the subclass's mapped array. The cashRedTipsTv argument is stored as
   * cashRedTips, and the bottom position view and the Lottie finger view are not kept.
   */
  protected LayerGuideFingerAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomPosition, ShapeTextView cashRedTipsTv,
      ConstraintLayout rootLayout, LottieAnimationView guideFingerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashRedTips = cashRedTipsTv;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. In both cases root supplies
    // the layout params.
    return ViewDataBinding.<LayerGuideFingerAnswerBinding>inflateInternal(inflater, R.layout.layer_guide_finger_answer, root, attachToRoot, component);
  }

  @NonNull
  public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container before its
    // layout params take effect.
    return ViewDataBinding.<LayerGuideFingerAnswerBinding>inflateInternal(inflater, R.layout.layer_guide_finger_answer, null, false, component);
  }

  public static LayerGuideFingerAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayerGuideFingerAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view tree inflated from layer_guide_finger_answer.
    return (LayerGuideFingerAnswerBinding)bind(component, view, R.layout.layer_guide_finger_answer);
  }
}
