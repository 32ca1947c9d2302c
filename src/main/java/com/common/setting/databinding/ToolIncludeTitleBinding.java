package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for R.layout.tool_include_title, a page's title bar.
 */
public abstract class ToolIncludeTitleBinding extends ViewDataBinding {
  /**
   * Never null; it is the view with id title_bar, which the binding maps into slot 1.
   */
  @NonNull
  public final TitleBar titleBar;

  protected ToolIncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static ToolIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the parent only when attachToRoot is true.
    return ViewDataBinding.<ToolIncludeTitleBinding>inflateInternal(inflater, R.layout.tool_include_title, root, attachToRoot, component);
  }

  @NonNull
  public static ToolIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ToolIncludeTitleBinding>inflateInternal(inflater, R.layout.tool_include_title, null, false, component);
  }

  public static ToolIncludeTitleBinding bind(@NonNull View view) {
    // The view must come from tool_include_title, or the cast in the overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolIncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from tool_include_title.
    return (ToolIncludeTitleBinding)bind(component, view, R.layout.tool_include_title);
  }
}
