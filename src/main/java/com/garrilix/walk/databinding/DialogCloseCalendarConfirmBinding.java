/*
 * Abstract binding for dialog_close_calendar_confirm that exposes cancelView, confirmView and a
 * @Bindable listener of type CloseCalendarConfirmDialog.ClickHandler. The subclass stores the
 * handler through setListener and calls onCancel or onConfirm on it from click callbacks.
 * contentTv and titleTv are taken by the constructor but not stored. The inflate and bind
 * overloads resolve to inflateInternal or bind with R.layout.dialog_close_calendar_confirm,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.CloseCalendarConfirmDialog;

public abstract class DialogCloseCalendarConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cancelView;

  @NonNull
  public final AppCompatImageView confirmView;

  @Bindable
  protected CloseCalendarConfirmDialog.ClickHandler listener;

  protected DialogCloseCalendarConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView cancelView, AppCompatImageView confirmView,
      AppCompatTextView contentTv, StrokeTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  /**
   * DialogCloseCalendarConfirmBindingImpl implements this by storing the handler, setting dirty
   * bit 0x1 and requesting a rebind.
   */
  public abstract void setListener(@Nullable CloseCalendarConfirmDialog.ClickHandler listener);

  @NonNull
  public static DialogCloseCalendarConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseCalendarConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCloseCalendarConfirmBinding>inflateInternal(inflater, R.layout.dialog_close_calendar_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloseCalendarConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseCalendarConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog content comes back unattached.
    return ViewDataBinding.<DialogCloseCalendarConfirmBinding>inflateInternal(inflater, R.layout.dialog_close_calendar_confirm, null, false, component);
  }

  public static DialogCloseCalendarConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloseCalendarConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCloseCalendarConfirmBinding)bind(component, view, R.layout.dialog_close_calendar_confirm);
  }
}
