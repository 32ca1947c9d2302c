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
 * Binding for title_bar_white: a white title bar.
 */
public abstract class TitleBarWhiteBinding extends ViewDataBinding {
  /**
   * Set once in the constructor to the view with id titleBar in the layout.
   */
  @NonNull
  public final TitleBar titleBar;

  protected TitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout params and the view is not added to
    // it.
    return (TitleBarWhiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_bar_white, root, attachToRoot, component);
  }

  public static TitleBarWhiteBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of title_bar_white, tagged layout/title_bar_white_0.
    return (TitleBarWhiteBinding)ViewDataBinding.bind(component, view, R.layout.title_bar_white);
  }
}
