package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.library_mvvm.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for title_bar_transparent_black: a title bar with dark texts on a transparent background.
 */
public abstract class TitleBarTransparentBlackBinding extends ViewDataBinding {
  /**
   * Never null; it is the view with id titleBar, which the binding maps into slot 1.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Zero local fields are passed in by the Impl, since nothing is observed.
   */
  protected TitleBarTransparentBlackBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached only when attachToRoot is true, but a non-null root still supplies
    // layout params.
    return (TitleBarTransparentBlackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_bar_transparent_black, root, attachToRoot, component);
  }

  public static TitleBarTransparentBlackBinding bind(@NonNull View view) {
    // The view must come from this layout, or the cast in the overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarTransparentBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of title_bar_transparent_black, tagged layout/title_bar_transparent_black_0.
    return (TitleBarTransparentBlackBinding)ViewDataBinding.bind(component, view, R.layout.title_bar_transparent_black);
  }
}
