package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.R;
import com.common.setting.ui.fragment.ToolSettingFragment;

/**
 * Binding for R.layout.tool_fragment_setting, the settings list, and the bindable click, whose
 * finishActivity the back arrow calls.
 */
public abstract class ToolFragmentSettingBinding extends ViewDataBinding {
  /**
   * Never null once the binding exists; it is the view with id rcl_data, which the binding maps
   * into slot 2.
   */
  @NonNull
  public final RecyclerView rclData;

  /**
   * Marked bindable so that setClick can notify BR.click. The back arrow's callback reads this
   * field each time it is clicked.
   */
  @Bindable
  protected ToolSettingFragment.FinishHandler mClick;

  protected ToolFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rclData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclData = rclData;
  }

  /**
   * The Impl stores the handler and marks it dirty. A null handler leaves the back arrow doing
   * nothing.
   */
  public abstract void setClick(@Nullable ToolSettingFragment.FinishHandler click);

  @Nullable
  public ToolSettingFragment.FinishHandler getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, null, false, component);
  }

  public static ToolFragmentSettingBinding bind(@NonNull View view) {
    // The view must come from tool_fragment_setting, or the cast in the overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from tool_fragment_setting.
    return (ToolFragmentSettingBinding)bind(component, view, R.layout.tool_fragment_setting);
  }
}
