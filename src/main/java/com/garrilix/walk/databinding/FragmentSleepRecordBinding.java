/*
 * Declares the base binding for the sleep record layout, whose only exposed view is the root
 * ConstraintLayout. The static factories inflate R.layout.fragment_sleep_record or bind an
 * existing view. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and
 * forward to deprecated ones that call ViewDataBinding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class FragmentSleepRecordBinding extends ViewDataBinding {

    /**
     * The subclass passes slot 0 of its binding array here, which mapBindings fills with the root
     * view itself.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Registers the root and the observable-field count with ViewDataBinding before the single
     * field is assigned.
     */
    protected FragmentSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout  clRoot) {
        super(_bindingComponent, _root, _localFieldCount);

        this.clRoot = clRoot;
    }

    /**
     * 绑定视图
     *
     * @param view 根视图
     * @return FragmentSleepRecordBinding
     */
    public static FragmentSleepRecordBinding bind(@NonNull View view) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only provides layout parameters for the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充布局
     *
     * @param inflater 布局填充器
     * @return FragmentSleepRecordBinding
     */
    @NonNull
    public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充（已废弃）
     *
     * @param inflater 布局填充器
     * @param component 数据绑定组件
     * @return FragmentSleepRecordBinding
     */
    @Deprecated
    @NonNull
    public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast depends on the mapper creating a subclass of this type for this layout id;
        // otherwise it throws ClassCastException.
        return (FragmentSleepRecordBinding) inflateInternal(inflater, R.layout.fragment_sleep_record, null, false, component);
    }

    /**
     * 绑定视图（已废弃）
     *
     * @param view 根视图
     * @param component 数据绑定组件
     * @return FragmentSleepRecordBinding
     */
    @Deprecated
    public static FragmentSleepRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout, since the layout id picks the binding
        // class.
        return (FragmentSleepRecordBinding) bind(component, view, R.layout.fragment_sleep_record);
    }

    @Deprecated
    @NonNull
    public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every other inflate overload ends here, and its arguments reach inflateInternal
        // unchanged.
        return (FragmentSleepRecordBinding) inflateInternal(inflater, R.layout.fragment_sleep_record, root, attachToRoot, component);
    }
}
