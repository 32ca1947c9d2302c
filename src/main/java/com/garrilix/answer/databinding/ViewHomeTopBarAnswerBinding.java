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
 * Binding for view_home_top_bar_answer.
 */
public abstract class ViewHomeTopBarAnswerBinding extends ViewDataBinding {

    /**
     * The layout exposes no views and no variables, so only getRoot gives access to its content.
     */
    protected ViewHomeTopBarAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHomeTopBarAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when R.layout.view_home_top_bar_answer inflates to this binding
        // type.
        return (ViewHomeTopBarAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_top_bar_answer, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewHomeTopBarAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // The component may be null and is passed through unchanged.
        return (ViewHomeTopBarAnswerBinding) bind(component, view, R.layout.view_home_top_bar_answer);
    }
}
