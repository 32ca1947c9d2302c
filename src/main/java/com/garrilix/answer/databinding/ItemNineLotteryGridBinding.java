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
 * Binding for item_nine_lottery_grid.
 */
public abstract class ItemNineLotteryGridBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;

    /**
     * itemLayout is a FrameLayout in slot 2, separate from the root FrameLayout in slot 0.
     */
    @NonNull
    public final android.widget.FrameLayout itemLayout;

    @NonNull
    public final android.widget.TextView moneyView;

    /**
     * iconView, itemLayout and moneyView match slots 1, 2 and 3, in that order.
     */
    protected ItemNineLotteryGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.FrameLayout itemLayout
        , android.widget.TextView moneyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.moneyView = moneyView;
    }

    @NonNull
    public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is unattached and its layout_ attributes are not applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNineLotteryGridBinding bind(@NonNull View view) {
        // The view must be the root of an item_nine_lottery_grid layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while this layout id resolves to this binding class.
        return (ItemNineLotteryGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nine_lottery_grid, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemNineLotteryGridBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNineLotteryGridBinding) bind(component, view, R.layout.item_nine_lottery_grid);
    }
}
