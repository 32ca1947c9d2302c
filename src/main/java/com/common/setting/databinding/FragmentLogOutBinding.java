package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.fragment.ToolLogOutFragment;
import com.common.setting.ui.viewmodel.LogOutViewModel;
import com.garrilix.common.webview.JLWebView;

/**
 * Binding for R.layout.fragment_log_out, the account-removal page: the included title bar, the
 * notice page, and the bindable view model vm (whose logOutStatus ticks the box and enables the
 * button) and click (the box's toggleChecked and the button's showLogOutTips).
 */
public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final ToolIncludeTitleBinding includeTitle;

  @NonNull
  public final JLWebView webView;

  @Bindable
  protected LogOutViewModel mVm;

  @Bindable
  protected ToolLogOutFragment.ProxyClick mClick;

  /**
   * includeTitle is the binding of the included tool_include_title, not a view. Its own views are
   * reached through it.
   */
  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolIncludeTitleBinding includeTitle, JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.webView = webView;
  }

  /**
   * A new vm makes the implementation re-read vm.logOutStatus and observe that LiveData in place
   * of the old one.
   */
  public abstract void setVm(@Nullable LogOutViewModel vm);

  @Nullable
  public LogOutViewModel getVm() {
    return mVm;
  }

  /**
   * The handler is read at click time. Null makes both the box and the button do nothing.
   */
  public abstract void setClick(@Nullable ToolLogOutFragment.ProxyClick click);

  @Nullable
  public ToolLogOutFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params of the XML root are not applied.
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_log_out.
    return (FragmentLogOutBinding)bind(component, view, R.layout.fragment_log_out);
  }
}
