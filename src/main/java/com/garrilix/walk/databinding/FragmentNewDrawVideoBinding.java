/*
 * Binding for the fragment_new_draw_video layout. It holds no fields or variables and offers only
 * the static inflate and bind entry points, each of which passes that layout id to the
 * ViewDataBinding helpers and casts the result to this type.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * fragment_new_draw_video 布局绑定对象。
 */
public abstract class FragmentNewDrawVideoBinding extends ViewDataBinding {
    /**
     * Forwards the binding component, the root view and the observed-field count to
     * ViewDataBinding.
     */
    protected FragmentNewDrawVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @NonNull
    public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the one-argument form, but the caller chooses the binding component.
     */
    @Deprecated
    @NonNull
    public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentNewDrawVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_draw_video, null, false, component);
    }

    /**
     * With a parent, the inflated root takes that parent's layout params; z decides whether the
     * root is attached immediately.
     */
    @NonNull
    public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        return inflate(inflater, parent, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z, @Nullable Object component) {
        return (FragmentNewDrawVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_draw_video, parent, z, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating again.
     */
    public static FragmentNewDrawVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewDrawVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewDrawVideoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_new_draw_video);
    }
}
