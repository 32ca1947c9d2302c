package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for item_app_flow, one app of the home header's download carousel: logo, description
 * and button.
 */
public abstract class ItemAppFlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvBtn;

  /**
   * Parameters run ivLogo, tvBtn, tvDesc, which differs from the field order. The subclass passes
   * slots 1, 2 and 3 in this order.
   */
  protected ItemAppFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView tvBtn, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads exist for callers that pass a DataBindingComponent explicitly.
   */
  @NonNull
  @Deprecated
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppFlowBinding>inflateInternal(inflater, R.layout.item_app_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppFlowBinding>inflateInternal(inflater, R.layout.item_app_flow, null, false, component);
  }

  /**
   * The view must be the root of item_app_flow, tagged when that layout was inflated.
   */
  public static ItemAppFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppFlowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAppFlowBinding)bind(component, view, R.layout.item_app_flow);
  }
}
