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
 * Binding for fragment_nine_lottery.
 */
public abstract class FragmentNineLotteryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeIv;

    @NonNull
    public final android.widget.TextView countDownTv;

    @NonNull
    public final android.widget.FrameLayout layoutContainer;

    /**
     * Named recyclerView but holds a GridView, so code expecting a RecyclerView must not cast it.
     */
    @NonNull
    public final android.widget.GridView recyclerView;

    @NonNull
    public final android.widget.TextView ruleTv;

    @NonNull
    public final android.widget.ImageView startIv;

    /**
     * Takes the views in the order the subclass passes them. This layout declares no variables, so
     * there are no Bindable fields.
     */
    protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeIv
        , android.widget.TextView countDownTv
        , android.widget.FrameLayout layoutContainer
        , android.widget.GridView recyclerView
        , android.widget.TextView ruleTv
        , android.widget.ImageView startIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.countDownTv = countDownTv;
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;
        this.ruleTv = ruleTv;
        this.startIv = startIv;
    }

    @NonNull
    public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNineLotteryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload ends here with the layout id fragment_nine_lottery.
        return (FragmentNineLotteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentNineLotteryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNineLotteryBinding) bind(component, view, R.layout.fragment_nine_lottery);
    }
}
