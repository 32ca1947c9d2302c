/*
 * Abstract binding for about_layout that exposes no view fields. The constructor takes nine views
 * but passes only the component, root and local field count to ViewDataBinding, so views are
 * reached only through the root. The inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal with R.layout.about_layout.
 * bind wraps a view already inflated from that layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class AboutLayoutBinding extends ViewDataBinding {
  /**
   * The parameter order fixes how AboutLayoutBindingImpl must pass its array slots.
   */
  protected AboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutBack, RelativeLayout aboutHead, ImageView aboutIcon, TextView appname,
      TextView companyName, TextView copyright, Button destroyAccountBtn, TextView softVersionName,
      AppCompatTextView tvRecordNumber) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root comes back unattached.
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, null, false, component);
  }

  public static AboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view by this layout id.
    return (AboutLayoutBinding)bind(component, view, R.layout.about_layout);
  }
}
