/*
 * Declares the binding type for item_withdraw_info. It holds the image, content and time views and
 * the WithdrawInfoBean.Lb_list item shown in them, with factory methods that inflate the layout or
 * bind an existing view. setItem is left abstract; the concrete subclass stores the item and
 * schedules the rebind that copies its fields into the views.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.answer.R;
import com.garrilix.common.bean.xyjb.WithdrawInfoBean;

public abstract class ItemWithdrawInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;
  @NonNull
  public final AppCompatTextView contentText;
  @NonNull
  public final AppCompatTextView timeText;
  @Bindable
  protected WithdrawInfoBean.Lb_list item;

    protected ItemWithdrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView imageView
        , AppCompatTextView contentText
        , AppCompatTextView timeText
        ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
      this.contentText = contentText;
      // The three views are kept as final public fields, so callers and the subclass reach them
      // without findViewById.
      this.timeText = timeText;
    }
    @NonNull
    public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemWithdrawInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_info, null, false, component);
    }

    @NonNull
    public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWithdrawInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_info, root, attachToRoot, component);
    }

    public static ItemWithdrawInfoBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWithdrawInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_withdraw_info layout for the cast to this type to
        // hold.
        return (ItemWithdrawInfoBinding) ViewDataBinding.bind(component, view, R.layout.item_withdraw_info);
    }

        /**
         * Implementations store the item, mark it dirty and request a rebind. Null is allowed and
         * makes the next pass bind null values.
         */
        public abstract void setItem(@Nullable WithdrawInfoBean.Lb_list item);
}
