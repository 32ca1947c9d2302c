package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

/**
 * Binding for dialog_red_count_consume_finish: the rains of today are used up.
 */
public abstract class DialogRedCountConsumeFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The views come in slot order: titleTv 1, btnConfirm 2, btnCancel 3, tvCountdown 4, adContainer
   * 5. btnConfirm is a ShapeTextView, so the layout must use that class at btn_confirm, or the
   * subclass cast fails.
   */
  protected DialogRedCountConsumeFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv,
      ShapeTextView btnConfirm,
      TextView btnCancel,
      TextView tvCountdown,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
    this.tvCountdown = tvCountdown;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCountConsumeFinishBinding>inflateInternal(inflater, R.layout.dialog_red_count_consume_finish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Called with no parent and attachToRoot false, so the root is returned detached and its
    // layout_ attributes are dropped.
    return ViewDataBinding.<DialogRedCountConsumeFinishBinding>inflateInternal(inflater, R.layout.dialog_red_count_consume_finish, null, false, component);
  }

  /**
   * The view must be the root inflated from dialog_red_count_consume_finish.
   */
  public static DialogRedCountConsumeFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCountConsumeFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedCountConsumeFinishBinding)bind(component, view, R.layout.dialog_red_count_consume_finish);
  }
}
