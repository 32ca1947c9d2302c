/*
 * Declares the binding type for layer_guide_finger, with factory methods that inflate that layout
 * or attach to an existing view and return the binding cast to this type. It binds no variables
 * and exposes only rootLayout.
 */
package com.garrilix.answer.databinding;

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
import com.garrilix.answer.R;

public abstract class LayerGuideFingerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

    protected LayerGuideFingerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View guideView
        , ShapeTextView open_btn
        , ConstraintLayout rootLayout
        , LottieAnimationView lottieView
        ) {
      // Of the four views received, only rootLayout is kept, so it is the one view callers get
      // from this type directly.
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
    }
    @NonNull
    public static LayerGuideFingerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayerGuideFingerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses no parent and attach false, so the inflated root is detached until the caller adds
        // it.
        return (LayerGuideFingerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layer_guide_finger, null, false, component);
    }

    @NonNull
    public static LayerGuideFingerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayerGuideFingerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (LayerGuideFingerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layer_guide_finger, root, attachToRoot, component);
    }

    public static LayerGuideFingerBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayerGuideFingerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layer_guide_finger layout for the cast to this type to
        // hold.
        return (LayerGuideFingerBinding) ViewDataBinding.bind(component, view, R.layout.layer_guide_finger);
    }

}
