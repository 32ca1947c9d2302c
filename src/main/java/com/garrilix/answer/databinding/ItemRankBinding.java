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
 * Binding for item_rank.
 */
public abstract class ItemRankBinding extends ViewDataBinding {

    /**
     * tvContent is the only mapped view apart from the root.
     */
    @NonNull
    public final android.widget.TextView tvContent;

    @Bindable
    protected com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean mItem;

    /**
     * A boxed Integer, so it can be null when never set. Callers must check getRank before
     * unboxing it.
     */
    @Bindable
    protected java.lang.Integer mRank;

    /**
     * tvContent comes from slot 1 of the bindings array.
     */
    protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * Null is accepted.
     */
    public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean item);

    @Nullable
    public com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean getItem() {
        return mItem;
    }

    /**
     * Null is accepted, and an int argument is boxed at the call.
     */
    public abstract void setRank(@Nullable java.lang.Integer rank);

    @Nullable
    public java.lang.Integer getRank() {
        return mRank;
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root is unattached and its layout_ attributes are not
        // applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankBinding bind(@NonNull View view) {
        // The view must be the root of an item_rank layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while item_rank resolves to this binding class.
        return (ItemRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRankBinding) bind(component, view, R.layout.item_rank);
    }
}
