package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for item_game_task.
 */
public abstract class ItemGameTaskBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvGold;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvStatus;

    /**
     * Holds the value given to setItem. It is null until then.
     */
    @Bindable
    protected com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean mItem;

    /**
     * tvGold and tvStatus come from slots 1 and 2 of the bindings array, in that order.
     */
    protected ItemGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvGold
        , com.hjq.shape.view.ShapeTextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGold = tvGold;
        this.tvStatus = tvStatus;
    }

    /**
     * Accepts null as well as a bean.
     */
    public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean item);

    @Nullable
    public com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is unattached and its layout_ attributes are not
        // applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGameTaskBinding bind(@NonNull View view) {
        // The view must be the root of an item_game_task layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while item_game_task resolves to this binding class.
        return (ItemGameTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_task, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameTaskBinding) bind(component, view, R.layout.item_game_task);
    }
}
