package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.R;
import com.common.setting.ui.fragment.AboutUsFragment;

/**
 * Binding for R.layout.fragment_about_us, the about page: the version text, the list of links
 * and the bindable click, whose finishActivity the back arrow calls.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rclData;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected AboutUsFragment.FinishClick mClick;

  /**
   * _localFieldCount is the number of observed fields the subclass registers.
   * FragmentAboutUsBindingImpl passes 0, because click is a plain variable.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rclData, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclData = rclData;
    this.tvVersion = tvVersion;
  }

  /**
   * The implementation stores mClick and schedules a rebind. A null value leaves the back arrow
   * doing nothing.
   */
  public abstract void setClick(@Nullable AboutUsFragment.FinishClick click);

  @Nullable
  public AboutUsFragment.FinishClick getClick() {
    // Null until setClick is called.
    return mClick;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params of the XML root are not applied.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_about_us.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
