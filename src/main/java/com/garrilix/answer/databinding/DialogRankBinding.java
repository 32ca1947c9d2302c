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
 * Binding for dialog_rank.
 */
public abstract class DialogRankBinding extends ViewDataBinding {

    /**
     * Views are assigned once in the constructor. Each must exist in dialog_rank with the matching
     * id and type.
     */
    @NonNull
    public final com.garrilix.walk.widget.PullRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRank;

    @NonNull
    public final android.widget.TextView tvRank;

    @NonNull
    public final android.widget.LinearLayout gpRank;

    @NonNull
    public final android.widget.TextView tvNoData;

    /**
     * firstView, secondView and thirdView share one view type, so which is which follows only from
     * their ids.
     */
    @NonNull
    public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstView;

    @NonNull
    public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondView;

    @NonNull
    public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdView;

    /**
     * The six variables below are only stored by their setters. Changing any of them after binding
     * leaves the views as they are.
     */
    @Bindable
    protected com.garrilix.common.network.BindResultListener mResultListener;

    /**
     * This is boxed and nullable. getType returns null until setType runs, so unboxing it
     * unchecked can throw NullPointerException.
     */
    @Bindable
    protected java.lang.Integer mType;

    @Bindable
    protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

    @Bindable
    protected com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler mClickHandler;

    @Bindable
    protected com.garrilix.common.network.ApiResource mResult;

    /**
     * This stays null until setLevelUserRank is called, and the getter returns it unchecked.
     */
    @Bindable
    protected com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean mLevelUserRank;

    /**
     * The parameter order must match the slot order used when mapping, from refreshLayout at slot
     * 1 through thirdView at slot 8.
     */
    protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garrilix.walk.widget.PullRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvRank
        , android.widget.TextView tvRank
        , android.widget.LinearLayout gpRank
        , android.widget.TextView tvNoData
        , com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstView
        , com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondView
        , com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvRank = rvRank;
        this.tvRank = tvRank;
        this.gpRank = gpRank;
        this.tvNoData = tvNoData;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Each abstract setter below is overridden to store its value only, with no rebind.
     */
    public abstract void setResultListener(@Nullable com.garrilix.common.network.BindResultListener resultListener);

    @Nullable
    public com.garrilix.common.network.BindResultListener getResultListener() {
        return mResultListener;
    }

    public abstract void setType(@Nullable java.lang.Integer type);

    @Nullable
    public java.lang.Integer getType() {
        return mType;
    }

    public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

    @Nullable
    public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler clickHandler);

    @Nullable
    public com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setResult(@Nullable com.garrilix.common.network.ApiResource result);

    @Nullable
    public com.garrilix.common.network.ApiResource getResult() {
        return mResult;
    }

    public abstract void setLevelUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean levelUserRank);

    @Nullable
    public com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean getLevelUserRank() {
        return mLevelUserRank;
    }

    @NonNull
    public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller adds the root to its
        // container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRankBinding bind(@NonNull View view) {
        // Unlike the inflate overloads, this is not marked non-null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes dialog_rank maps to this binding class.
        return (DialogRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogRankBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRankBinding) bind(component, view, R.layout.dialog_rank);
    }
}
