/*
 * Declares the view fields, the bindable listener and the inflate and bind entry points for the
 * partial withdrawal dialog layout, leaving setDialogListener to a subclass. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.dialog_part_withdraw and casts the result to
 * this type.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.NumberFlipView;
import com.garrilix.jxjb.ui.dialog.PartWithdrawDialog;
import com.garrilix.walk.R;

public abstract class DialogPartWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final NumberFlipView numberFlipView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Holds the handler given to setDialogListener; it has no getter here, so only this protected
   * field exposes it.
   */
  @Bindable
  protected PartWithdrawDialog.ConfirmClickHandler mDialogListener;

  /**
   * Receives eight views but stores four. root, backgroundImage, flipBackgroundImage and
   * showLayout are not kept after the call.
   */
  protected DialogPartWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FrameLayout contentFrame, AppCompatImageView backgroundImage,
      AppCompatImageView closeImage, AppCompatImageView flipBackgroundImage,
      NumberFlipView numberFlipView, ShapeConstraintLayout showLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.closeImage = closeImage;
    this.numberFlipView = numberFlipView;
    this.titleTextView = titleTextView;
  }

  public abstract void setDialogListener(@Nullable PartWithdrawDialog.ConfirmClickHandler dialogListener);

  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, null, false, component);
  }

  public static DialogPartWithdrawBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type for the caller.
    return (DialogPartWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.dialog_part_withdraw);
  }
}
