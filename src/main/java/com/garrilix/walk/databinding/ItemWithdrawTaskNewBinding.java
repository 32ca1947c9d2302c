/*
 * Gives typed access to the views of the item_withdraw_task_new layout and holds one bindable
 * value, a WithdrawFragment.ClickProxy called task. Callers get an instance from the inflate
 * overloads, which inflate the layout, or from bind, which attaches to a view that was already
 * inflated. The shorter overloads forward to the ones that take a component, passing
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setTask and routes clicks
 * on the action icon to the task.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

public abstract class ItemWithdrawTaskNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected WithdrawFragment.ClickProxy task;

  /**
   * Takes the views in the order the subclass casts them from its mapped array and keeps the five
   * exposed ones as fields. The title TextView and ShapeView arguments are not stored.
   */
  protected ItemWithdrawTaskNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIcon, TextView contentText, TextView itemTaskTitleTv, ImageView leftIcon,
      ProgressBar progressBar, ConstraintLayout rootLayout, ShapeView shapeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.contentText = contentText;
    this.leftIcon = leftIcon;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  /**
   * The concrete binding stores the proxy, sets its dirty bit, notifies observers of the property
   * and requests a rebind.
   */
  public abstract void setTask(@Nullable WithdrawFragment.ClickProxy task);

  @NonNull
  public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout against root. When attachToRoot is false, the view gets root's layout
    // params but is not added, so the caller must add it.
    return ViewDataBinding.<ItemWithdrawTaskNewBinding>inflateInternal(inflater, R.layout.item_withdraw_task_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and its XML layout params
    // are ignored.
    return ViewDataBinding.<ItemWithdrawTaskNewBinding>inflateInternal(inflater, R.layout.item_withdraw_task_new, null, false, component);
  }

  public static ItemWithdrawTaskNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawTaskNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_withdraw_task_new and casts the shared result
    // to this type.
    return (ItemWithdrawTaskNewBinding)bind(component, view, R.layout.item_withdraw_task_new);
  }
}
