/*
 * Declares the binding type for the item_withdraw_extra layout, with factory methods that inflate
 * that layout or attach to an already inflated view and return the concrete binding cast to this
 * type. The overloads without a component fill in DataBindingUtil's default component and
 * delegate.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.answer.R;

public abstract class ItemWithdrawExtraBinding extends ViewDataBinding {

    protected ItemWithdrawExtraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeView shapeView
        , ImageView statusImage
        , TextView statusText
        , TextView contentText
        ) {
      // Only the component, root and local field count reach ViewDataBinding; the four view
      // arguments are not kept in fields of this class.
      super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attach false, the root is inflated detached and the caller adds it
        // where needed.
        return (ItemWithdrawExtraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_extra, null, false, component);
    }

    @NonNull
    public static ItemWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWithdrawExtraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_extra, root, attachToRoot, component);
    }

    public static ItemWithdrawExtraBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWithdrawExtraBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_withdraw_extra layout for the cast to this type to
        // hold.
        return (ItemWithdrawExtraBinding) ViewDataBinding.bind(component, view, R.layout.item_withdraw_extra);
    }
}
