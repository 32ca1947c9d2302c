/*
 * Declares the base binding for the sleep record ready layout, exposing an included title bar
 * binding, the root, an action button and a container as public final fields. Static factories
 * inflate R.layout.fragment_sleep_record_ready or bind an existing view. The non-deprecated
 * factories fill in DataBindingUtil.getDefaultComponent() before forwarding. This binding also
 * declares the abstract setter setClickHandler, so the layout carries a click-handler variable
 * that a concrete subclass must store and bind.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment;

public abstract class FragmentSleepRecordReadyBinding extends ViewDataBinding {

    /**
     * A nested binding for an included layout rather than a view; its own fields reach the title
     * bar's views.
     */
    @NonNull
    public final TitleBarWhiteBinding includedTitleBar;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ShapeTextView stvAction;

    @NonNull
    public final FrameLayout flAdContainer;

    /**
     * Arguments are positional and some share a type, so a subclass must pass them in this exact
     * order or fields point at the wrong views.
     */
    protected FragmentSleepRecordReadyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView ivBgRecordStart,
                                              TitleBarWhiteBinding includedTitleBar,
                                              ConstraintLayout clRoot,
                                              ShapeTextView stvAction,
                                              FrameLayout flAdContainer,
                                              TextView tvNotice) {
        // Registers the root and the observable-field count with ViewDataBinding; Java requires
        // this before the fields below are set.
        super(_bindingComponent, _root, _localFieldCount);

        this.includedTitleBar = includedTitleBar;
        this.clRoot = clRoot;
        this.stvAction = stvAction;
        this.flAdContainer = flAdContainer;
    }

    /**
     * 绑定视图
     *
     * @param view 根视图
     * @return FragmentSleepRecordReadyBinding
     */
    public static FragmentSleepRecordReadyBinding bind(@NonNull View view) {
        // Uses the current default component, null unless DataBindingUtil.setDefaultComponent was
        // called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false supplies only layout parameters for the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充布局
     *
     * @param inflater 布局填充器
     * @return FragmentSleepRecordReadyBinding
     */
    @NonNull
    public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root has no container layout parameters yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充（已废弃）
     *
     * @param inflater 布局填充器
     * @param component 数据绑定组件
     * @return FragmentSleepRecordReadyBinding
     */
    @Deprecated
    @NonNull
    public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast needs the mapper to build a subclass of this type for this layout id, or it
        // throws ClassCastException.
        return (FragmentSleepRecordReadyBinding) inflateInternal(inflater, R.layout.fragment_sleep_record_ready, null, false, component);
    }

    /**
     * 绑定视图（已废弃）
     *
     * @param view 根视图
     * @param component 数据绑定组件
     * @return FragmentSleepRecordReadyBinding
     */
    @Deprecated
    public static FragmentSleepRecordReadyBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from this layout, because the layout id decides which
        // binding class is created.
        return (FragmentSleepRecordReadyBinding) bind(component, view, R.layout.fragment_sleep_record_ready);
    }

    @Deprecated
    @NonNull
    public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All other inflate overloads end in this call, which hands its arguments to
        // inflateInternal unchanged.
        return (FragmentSleepRecordReadyBinding) inflateInternal(inflater, R.layout.fragment_sleep_record_ready, root, attachToRoot, component);
    }

    /**
     * 设置点击代理
     *
     * @param clickHandler 点击代理
     */
    public abstract void setClickHandler(@Nullable SleepRecordReadyFragment.ClickProxy clickHandler);
}
