package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.garrilix.walk.R;

/**
 * Binding for dialog_red_envelop_rain_opened: the opened first packet and the payout it qualifies for.
 */
public abstract class DialogRedEnvelopRainOpenedBinding extends ViewDataBinding {
  /**
   * This is bindings[0] in the Impl, the layout's top ConstraintLayout. It is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final ImageView withdrawIv;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final TextView weChatTv;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The views are stored in the order passed. That order must match the id indices 1 to 8 in the
   * Impl, or fields of the same type get swapped silently. _localFieldCount is 0 there because
   * nothing is observed.
   */
  protected DialogRedEnvelopRainOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView,
      ImageView bgIv,
      ImageView avatarIv,
      TextView titleTv,
      TextView rewardTv,
      ImageView withdrawIv,
      TextView btnTv,
      TextView weChatTv,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.avatarIv = avatarIv;
    this.titleTv = titleTv;
    this.rewardTv = rewardTv;
    this.withdrawIv = withdrawIv;
    this.btnTv = btnTv;
    this.weChatTv = weChatTv;
    this.adContainer = adContainer;
  }

  /**
   * This uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
   * root is added to root.
   */
  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false. With a null root, the XML root's layout_*
    // params are not applied.
    return ViewDataBinding.<DialogRedEnvelopRainOpenedBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_opened, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is never attached. The caller must place its root, for example into a dialog
    // window.
    return ViewDataBinding.<DialogRedEnvelopRainOpenedBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_opened, null, false, component);
  }

  public static DialogRedEnvelopRainOpenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedEnvelopRainOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_red_envelop_rain_opened, because the binding is looked up by
    // that layout id.
    return (DialogRedEnvelopRainOpenedBinding)bind(component, view, R.layout.dialog_red_envelop_rain_opened);
  }
}
