package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/**
 * Binding for item_newer_sign_in, one day of the newcomer sign-in grid (NewerSignInAdapter): the cell, its day, amount with its sub- and superscript, and the expired/taken mark.
 */
public abstract class ItemNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvSuperscript;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvSubscript;

  @NonNull
  public final android.widget.ImageView ivOutDate;

  /**
   * Each view is assigned once, here, in the parameter order the generated subclass passes.
   */
  protected ItemNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llContent, android.widget.TextView tvDay, android.widget.TextView tvSuperscript, android.widget.TextView tvMoney, android.widget.TextView tvSubscript, android.widget.ImageView ivOutDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvDay = tvDay;
    this.tvSuperscript = tvSuperscript;
    this.tvMoney = tvMoney;
    this.tvSubscript = tvSubscript;
    this.ivOutDate = ivOutDate;
  }

  /**
   * Inside an adapter, pass the parent with attachToRoot false, since RecyclerView attaches item
   * views itself.
   */
  @NonNull
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component in place of the default one.
    return (ItemNewerSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_newer_sign_in, root, attachToRoot, component);
  }

  /**
   * The view must be the root of item_newer_sign_in, tagged when that layout was inflated.
   */
  public static ItemNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewerSignInBinding)bind(component, view, R.layout.item_newer_sign_in);
  }
}
