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
 * Binding for item_pass_withdraw.
 */
public abstract class ItemPassWithdrawBinding extends ViewDataBinding {

    /**
     * Every view field is assigned once, in the constructor.
     */
    @NonNull
    public final android.widget.ImageView ivPassBg;

    @NonNull
    public final android.widget.ImageView ivWithdrawed;

    /**
     * Its type must match the view declared in the layout, or the constructor's cast fails.
     */
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout sclImmediatelyWithdraw;

    @NonNull
    public final android.widget.TextView tvHighest;

    @NonNull
    public final android.widget.TextView tvMoney;

    @NonNull
    public final android.widget.TextView tvWithdrawCondition;

    /**
     * Typed as a plain View, so any view class in the layout fits this slot.
     */
    @NonNull
    public final android.view.View vDivider;

    /**
     * Holds the value from setItem. It is null until one is set.
     */
    @Bindable
    protected com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList mItem;

    /**
     * Seven views arrive in slot order 1 to 7, from ivPassBg to vDivider. The root is not among
     * them.
     */
    protected ItemPassWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPassBg
        , android.widget.ImageView ivWithdrawed
        , com.hjq.shape.layout.ShapeConstraintLayout sclImmediatelyWithdraw
        , android.widget.TextView tvHighest
        , android.widget.TextView tvMoney
        , android.widget.TextView tvWithdrawCondition
        , android.view.View vDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPassBg = ivPassBg;
        this.ivWithdrawed = ivWithdrawed;
        this.sclImmediatelyWithdraw = sclImmediatelyWithdraw;
        this.tvHighest = tvHighest;
        this.tvMoney = tvMoney;
        this.tvWithdrawCondition = tvWithdrawCondition;
        this.vDivider = vDivider;
    }

    /**
     * Null is accepted.
     */
    public abstract void setItem(@Nullable com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList item);

    @Nullable
    public com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList getItem() {
        return mItem;
    }

    @NonNull
    public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root is left unattached and its layout_ attributes are
        // not applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPassWithdrawBinding bind(@NonNull View view) {
        // The view must be the root of an item_pass_withdraw layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while item_pass_withdraw resolves to this binding class.
        return (ItemPassWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pass_withdraw, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemPassWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the layout id, so the view must come from that layout.
        return (ItemPassWithdrawBinding) bind(component, view, R.layout.item_pass_withdraw);
    }
}
