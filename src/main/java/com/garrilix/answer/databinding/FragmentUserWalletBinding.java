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
 * Binding for fragment_user_wallet.
 */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {

    /**
     * There are no view fields, because the layout exposes neither ids nor expressions. Callers
     * reach its views through getRoot().
     */
    protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All overloads end here with the layout id fragment_user_wallet.
        return (FragmentUserWalletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserWalletBinding) bind(component, view, R.layout.fragment_user_wallet);
    }
}
