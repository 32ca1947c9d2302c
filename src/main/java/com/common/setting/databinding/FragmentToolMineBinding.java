package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.R;

/**
 * Binding for R.layout.fragment_tool_mine, the tool mode's mine page: the included user header
 * clUser and the menu list.
 */
public abstract class FragmentToolMineBinding extends ViewDataBinding {
  /**
   * clUser is the binding of the included tool_include_user, not a plain view. Its views are
   * reached through it.
   */
  @NonNull
  public final ToolIncludeUserBinding clUser;

  @NonNull
  public final RecyclerView rclData;

  /**
   * FragmentToolMineBindingImpl passes 1 here, the observation slot for the clUser include.
   */
  protected FragmentToolMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolIncludeUserBinding clUser, RecyclerView rclData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUser = clUser;
    this.rclData = rclData;
  }

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentToolMineBinding>inflateInternal(inflater, R.layout.fragment_tool_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params of the XML root are not applied.
    return ViewDataBinding.<FragmentToolMineBinding>inflateInternal(inflater, R.layout.fragment_tool_mine, null, false, component);
  }

  /**
   * The view must carry the fragment_tool_mine_0 tag, or the mapper throws.
   */
  public static FragmentToolMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_tool_mine.
    return (FragmentToolMineBinding)bind(component, view, R.layout.fragment_tool_mine);
  }
}
