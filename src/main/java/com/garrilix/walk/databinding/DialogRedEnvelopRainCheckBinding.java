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
 * Binding for dialog_red_envelop_rain_check: the payout account to check before signing up.
 */
public abstract class DialogRedEnvelopRainCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView ensureTv;

  /**
   * The views come in slot order: closeIv 1, typeTv 2, nameTv 3, dateTv 4, ensureTv 5. closeIv is
   * an ImageView and the rest are TextViews, and the subclass casts in this order.
   */
  protected DialogRedEnvelopRainCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      TextView typeTv,
      TextView nameTv,
      TextView dateTv,
      TextView ensureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.typeTv = typeTv;
    this.nameTv = nameTv;
    this.dateTv = dateTv;
    this.ensureTv = ensureTv;
  }

  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedEnvelopRainCheckBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent. The returned root is unattached and its layout_ attributes are
    // ignored.
    return ViewDataBinding.<DialogRedEnvelopRainCheckBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_check, null, false, component);
  }

  /**
   * The view must be the root of dialog_red_envelop_rain_check.
   */
  public static DialogRedEnvelopRainCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedEnvelopRainCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedEnvelopRainCheckBinding)bind(component, view, R.layout.dialog_red_envelop_rain_check);
  }
}
