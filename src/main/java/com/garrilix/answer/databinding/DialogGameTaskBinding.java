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
 * Binding for dialog_game_task.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;

    /**
     * PullRefreshLayout comes from the walk module's widget package, so this layout needs that
     * class available.
     */
    @NonNull
    public final com.garrilix.walk.widget.PullRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tabOne;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tabTwo;

    @Bindable
    protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

    @Bindable
    protected com.garrilix.common.network.BindResultListener mTaskInfo;

    @Bindable
    protected com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler mListener;

    /**
     * Boxed Integer, so the tab type can be null before it is set.
     */
    @Bindable
    protected java.lang.Integer mTabType;

    @Bindable
    protected com.garrilix.common.network.ApiResource mPageState;

    /**
     * Each field takes the view passed in its place, so the subclass must keep this order.
     */
    protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat linearLayout
        , com.garrilix.walk.widget.PullRefreshLayout swipeRefresh
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView tabOne
        , androidx.appcompat.widget.AppCompatTextView tabTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
    }

    /**
     * The setters are abstract, so the subclass decides whether a new value triggers a rebind.
     */
    public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

    @Nullable
    public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTaskInfo(@Nullable com.garrilix.common.network.BindResultListener taskInfo);

    @Nullable
    public com.garrilix.common.network.BindResultListener getTaskInfo() {
        return mTaskInfo;
    }

    public abstract void setListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler listener);

    @Nullable
    public com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler getListener() {
        return mListener;
    }

    public abstract void setTabType(@Nullable java.lang.Integer tabType);

    @Nullable
    public java.lang.Integer getTabType() {
        return mTabType;
    }

    public abstract void setPageState(@Nullable com.garrilix.common.network.ApiResource pageState);

    @Nullable
    public com.garrilix.common.network.ApiResource getPageState() {
        return mPageState;
    }

    @NonNull
    public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGameTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this class to dialog_game_task; the cast holds as long as that layout
        // inflates to this binding type.
        return (DialogGameTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGameTaskBinding) bind(component, view, R.layout.dialog_game_task);
    }
}
