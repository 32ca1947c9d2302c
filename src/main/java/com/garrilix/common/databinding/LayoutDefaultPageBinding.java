package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/**
 * Binding for layout_default_page.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {

    @Bindable
    protected com.garrilix.common.network.BindResultListener mTaskState;

    @Bindable
    protected com.garrilix.common.network.ApiResource mUserInfo;

    /**
     * _localFieldCount is the number of observables the binding watches; the Impl passes 0.
     */
    protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTaskState(@Nullable com.garrilix.common.network.BindResultListener taskState);

    @Nullable
    public com.garrilix.common.network.BindResultListener getTaskState() {
        return mTaskState;
    }

    public abstract void setUserInfo(@Nullable com.garrilix.common.network.ApiResource userInfo);

    @Nullable
    public com.garrilix.common.network.ApiResource getUserInfo() {
        return mUserInfo;
    }

    @NonNull
    public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached (root null, attachToRoot false); the caller adds the view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from layout_default_page; binding a view of another layout fails.
     */
    public static LayoutDefaultPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; the overloads above pass the default one.
     */
    @Deprecated
    @NonNull
    public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutDefaultPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDefaultPageBinding) bind(component, view, R.layout.layout_default_page);
    }
}
