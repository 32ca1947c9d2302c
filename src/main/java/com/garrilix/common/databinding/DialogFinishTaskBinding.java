/*
 * Abstract data-binding base for the dialog_finish_task layout. It holds two bindable variables: a
 * FinishTaskDialog.ClickHandler and an Integer type. The concrete subclass implements their
 * setters and reacts to changes. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_finish_task, and bind ends in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.dialog.FinishTaskDialog;

public abstract class DialogFinishTaskBinding extends ViewDataBinding {
  @Bindable
  protected FinishTaskDialog.ClickHandler mListener;

  @Bindable
  protected Integer mType;

  protected DialogFinishTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable FinishTaskDialog.ClickHandler listener);

  public abstract void setType(@Nullable Integer type);

  /**
   * Returns the value last passed to setType, or null if none has been set yet.
   */
  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent only supplies layout params for the
    // dialog's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFinishTaskBinding>inflateInternal(inflater, R.layout.dialog_finish_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root view's XML layout attributes get no parent to build
    // layout params from.
    return ViewDataBinding.<DialogFinishTaskBinding>inflateInternal(inflater, R.layout.dialog_finish_task, null, false, component);
  }

  public static DialogFinishTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFinishTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from dialog_finish_task, because the cast
    // assumes the binding created for that layout.
    return (DialogFinishTaskBinding)ViewDataBinding.bind(component, view, R.layout.dialog_finish_task);
  }
}
