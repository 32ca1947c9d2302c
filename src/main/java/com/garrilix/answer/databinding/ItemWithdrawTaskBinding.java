/*
 * Declares the binding type for item_withdraw_task. It keeps the status button, progress bar, cash
 * text and description views plus the AnswerWithdrawBean.Result.Rule_list item bound to them, and
 * offers factory methods that inflate the layout or bind an existing view. setItem is abstract;
 * the concrete subclass implements it and formats the item's fields into the text views.
 */
package com.garrilix.answer.databinding;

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

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ItemWithdrawTaskBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView btn;
  @NonNull
  public final TextProgressBar progressBar;
  @NonNull
  public final AppCompatTextView tvCash;
  @NonNull
  public final AppCompatTextView describeText;
  @Bindable
  protected AnswerWithdrawBean.Result.Rule_list item;

    protected ItemWithdrawTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView redPocketImage
        , StrokeTextView btn
        , TextProgressBar progressBar
        , AppCompatTextView tvCash
        , AppCompatTextView describeText
        ) {
      super(_bindingComponent, _root, _localFieldCount);
      // Views are stored as final public fields, so they stay fixed for the binding's lifetime.
      this.btn = btn;
      this.progressBar = progressBar;
      this.tvCash = tvCash;
      this.describeText = describeText;
    }
    @NonNull
    public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent and attach false; the binding created by
        // inflateInternal is cast to this type.
        return (ItemWithdrawTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_task, null, false, component);
    }

    @NonNull
    public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWithdrawTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_task, root, attachToRoot, component);
    }

    public static ItemWithdrawTaskBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWithdrawTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_withdraw_task layout for the cast to this type to
        // hold.
        return (ItemWithdrawTaskBinding) ViewDataBinding.bind(component, view, R.layout.item_withdraw_task);
    }

        /**
         * The concrete subclass stores the item, sets its dirty bit and requests a rebind; null is
         * allowed.
         */
        public abstract void setItem(@Nullable AnswerWithdrawBean.Result.Rule_list item);
}
