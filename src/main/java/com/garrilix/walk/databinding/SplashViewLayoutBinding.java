/*
 * Binds the splash layout: it holds two views, the ad container and the skip text, which are set
 * once in the constructor, and it offers static factories to create the binding. Each inflate
 * variant ends in ViewDataBinding.inflateInternal with R.layout.splash_view_layout. Each bind
 * variant goes through ViewDataBinding.bind with the same layout id. The overloads without a
 * component argument fill one in from DataBindingUtil.getDefaultComponent(). The concrete
 * subclass, SplashViewLayoutBindingImpl, maps the inflated views and passes them to the
 * constructor.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class SplashViewLayoutBinding extends ViewDataBinding {
  /**
   * Container view with id ad_splash_content, taken from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final FrameLayout adSplashContent;

  @NonNull
  public final TextView skipTv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * SplashViewLayoutBindingImpl passes 0.
   */
  protected SplashViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adSplashContent, TextView skipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSplashContent = adSplashContent;
    this.skipTv = skipTv;
  }

  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is left
    // detached.
    return ViewDataBinding.<SplashViewLayoutBinding>inflateInternal(inflater, R.layout.splash_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view with no parent layout params.
    return ViewDataBinding.<SplashViewLayoutBinding>inflateInternal(inflater, R.layout.splash_view_layout, null, false, component);
  }

  public static SplashViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view that is already inflated, using this layout id rather than
    // inflating again.
    return (SplashViewLayoutBinding)bind(component, view, R.layout.splash_view_layout);
  }
}
