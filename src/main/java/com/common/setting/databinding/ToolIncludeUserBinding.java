package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

/**
 * Binding for R.layout.tool_include_user, the mine page's user header: avatar, nickname and id.
 */
public abstract class ToolIncludeUserBinding extends ViewDataBinding {
  /**
   * Never null; each view is found by its id and mapped into the slot the Impl gives it.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  protected ToolIncludeUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvNickname, TextView tvUserId) {
    // The order follows the slots: avatar is 1, nickname is 2 and user id is 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static ToolIncludeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolIncludeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the parent only when attachToRoot is true.
    return ViewDataBinding.<ToolIncludeUserBinding>inflateInternal(inflater, R.layout.tool_include_user, root, attachToRoot, component);
  }

  @NonNull
  public static ToolIncludeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolIncludeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ToolIncludeUserBinding>inflateInternal(inflater, R.layout.tool_include_user, null, false, component);
  }

  public static ToolIncludeUserBinding bind(@NonNull View view) {
    // The view must come from tool_include_user, or the cast in the overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolIncludeUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from tool_include_user.
    return (ToolIncludeUserBinding)bind(component, view, R.layout.tool_include_user);
  }
}
