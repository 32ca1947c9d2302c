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
 * Binding for dialog_red_envelop_rain_first: the first packet to open.
 */
public abstract class DialogRedEnvelopRainFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView openIv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final TextView jumpTv;

  /**
   * The views come in slot order: openIv 1, countdownTv 2, jumpTv 3. openIv is an ImageView, and
   * the subclass must cast in this same order.
   */
  protected DialogRedEnvelopRainFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView openIv,
      TextView countdownTv,
      TextView jumpTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openIv = openIv;
    this.countdownTv = countdownTv;
    this.jumpTv = jumpTv;
  }

  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedEnvelopRainFirstBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_first, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned detached and its layout_ attributes are not applied.
    return ViewDataBinding.<DialogRedEnvelopRainFirstBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_first, null, false, component);
  }

  /**
   * The view is expected to be the root of dialog_red_envelop_rain_first.
   */
  public static DialogRedEnvelopRainFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedEnvelopRainFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedEnvelopRainFirstBinding)bind(component, view, R.layout.dialog_red_envelop_rain_first);
  }
}
