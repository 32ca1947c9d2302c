package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.garrilix.walk.R;

/**
 * Binding for dialog_red_fall_continue: the gap to 100 yuan and the continue button.
 */
public abstract class DialogRedFallContinueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView resultAvatarIv;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView lottieBottom;

  @NonNull
  public final TextView continueTv;

  /**
   * The parameters follow ids 1 to 6 in the Impl. Four of them are ImageViews, so a swapped order
   * still compiles but puts the wrong view in a field. There is no root field; use getRoot().
   */
  protected DialogRedFallContinueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView resultAvatarIv,
      ImageView ivType,
      TextView tvTip,
      ImageView lottieBottom,
      TextView continueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.resultAvatarIv = resultAvatarIv;
    this.ivType = ivType;
    this.tvTip = tvTip;
    this.lottieBottom = lottieBottom;
    this.continueTv = continueTv;
  }

  /**
   * This uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
   * root is added to root.
   */
  @NonNull
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot must be false, and the XML root's layout_* params are not
    // applied.
    return ViewDataBinding.<DialogRedFallContinueBinding>inflateInternal(inflater, R.layout.dialog_red_fall_continue, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is never attached to a parent, so the caller places its root.
    return ViewDataBinding.<DialogRedFallContinueBinding>inflateInternal(inflater, R.layout.dialog_red_fall_continue, null, false, component);
  }

  public static DialogRedFallContinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFallContinueBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_red_fall_continue, because the binding is looked up by that
    // layout id.
    return (DialogRedFallContinueBinding)bind(component, view, R.layout.dialog_red_fall_continue);
  }
}
