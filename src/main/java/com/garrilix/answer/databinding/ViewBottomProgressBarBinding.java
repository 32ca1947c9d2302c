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
 * Binding for view_bottom_progress_bar.
 */
public abstract class ViewBottomProgressBarBinding extends ViewDataBinding {

    /**
     * Each view field is set once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView tvProgressCount;

    @NonNull
    public final android.widget.TextView tvCount;

    /**
     * Parameter order must match the casts of slots 1 to 4 in the implementation.
     */
    protected ViewBottomProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTime
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvProgressCount
        , android.widget.TextView tvCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
        this.progressBar = progressBar;
        this.tvProgressCount = tvProgressCount;
        this.tvCount = tvCount;
    }

    @NonNull
    public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short overloads use the default component. inflate(inflater) passes no parent and
        // does not attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewBottomProgressBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated. The shorter overloads pass the default component instead of an explicit one.
     */
    @Deprecated
    @NonNull
    public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewBottomProgressBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_progress_bar, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewBottomProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed through unchanged and may be null.
        return (ViewBottomProgressBarBinding) bind(component, view, R.layout.view_bottom_progress_bar);
    }
}
