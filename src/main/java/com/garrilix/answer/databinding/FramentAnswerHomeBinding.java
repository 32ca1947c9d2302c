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
 * Binding for frament_answer_home.
 */
public abstract class FramentAnswerHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flStatusBar;

    /**
     * A ConstraintLayout Group, whose visibility applies to every view it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group gpNoWithdraw;

    /**
     * Included layouts are held as their own bindings. Reach their views through these fields, not
     * through this class.
     */
    @NonNull
    public final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;

    @NonNull
    public final com.garrilix.answer.databinding.ViewHomeTopBarBinding includeHomeTopBar;

    @NonNull
    public final com.garrilix.answer.databinding.ViewBottomProgressBarBinding bottomProgressBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEnergyAnimOver;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHomeTopBg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRanking;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRole;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivStartUp;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTopTitle;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavTask;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavTaskLookup;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavTaskTakeAward;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavUnWithdraw;

    @NonNull
    public final com.garrilix.walk.widget.PullRefreshLayout refreshLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView redEnvelopeView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoWithdrawRentTime;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoticeInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvThousandsYuanTip;

    @NonNull
    public final android.view.View vLine;

    @NonNull
    public final android.view.View vLineFour;

    @NonNull
    public final android.view.View vLineTwo;

    @NonNull
    public final android.widget.ViewFlipper vfRollingInfo;

    /**
     * The three Bindable fields stay null until their abstract setters run, and their getters
     * return them unchecked.
     */
    @Bindable
    protected com.garrilix.common.network.BindResultListener mTaskState;

    @Bindable
    protected com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickHandler mPresenter;

    @Bindable
    protected com.garrilix.common.network.ApiResource mUserInfo;

    /**
     * The view and include-binding arguments must keep this order, since each is stored in the
     * field of the same name. _localFieldCount is the subclass's observable slot count.
     */
    protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flStatusBar
        , androidx.constraintlayout.widget.Group gpNoWithdraw
        , com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage
        , com.garrilix.answer.databinding.ViewHomeTopBarBinding includeHomeTopBar
        , com.garrilix.answer.databinding.ViewBottomProgressBarBinding bottomProgressBar
        , androidx.appcompat.widget.AppCompatImageView ivEnergyAnimOver
        , androidx.appcompat.widget.AppCompatImageView ivHomeTopBg
        , androidx.appcompat.widget.AppCompatImageView ivRanking
        , androidx.appcompat.widget.AppCompatImageView ivRole
        , androidx.appcompat.widget.AppCompatImageView ivStartUp
        , androidx.appcompat.widget.AppCompatImageView ivTopTitle
        , com.airbnb.lottie.LottieAnimationView lavTask
        , com.airbnb.lottie.LottieAnimationView lavTaskLookup
        , com.airbnb.lottie.LottieAnimationView lavTaskTakeAward
        , com.airbnb.lottie.LottieAnimationView lavUnWithdraw
        , com.garrilix.walk.widget.PullRefreshLayout refreshLayout
        , androidx.appcompat.widget.AppCompatImageView redEnvelopeView
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatTextView tvNoWithdrawRentTime
        , androidx.appcompat.widget.AppCompatTextView tvNoticeInfo
        , androidx.appcompat.widget.AppCompatTextView tvThousandsYuanTip
        , android.view.View vLine
        , android.view.View vLineFour
        , android.view.View vLineTwo
        , android.widget.ViewFlipper vfRollingInfo
    ) {
        // Java requires super first. It takes the root and the slot count before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.gpNoWithdraw = gpNoWithdraw;
        this.layoutDefaultPage = layoutDefaultPage;
        this.includeHomeTopBar = includeHomeTopBar;
        this.bottomProgressBar = bottomProgressBar;
        this.ivEnergyAnimOver = ivEnergyAnimOver;
        this.ivHomeTopBg = ivHomeTopBg;
        this.ivRanking = ivRanking;
        this.ivRole = ivRole;
        this.ivStartUp = ivStartUp;
        this.ivTopTitle = ivTopTitle;
        this.lavTask = lavTask;
        this.lavTaskLookup = lavTaskLookup;
        this.lavTaskTakeAward = lavTaskTakeAward;
        this.lavUnWithdraw = lavUnWithdraw;
        this.refreshLayout = refreshLayout;
        this.redEnvelopeView = redEnvelopeView;
        this.scrollView = scrollView;
        this.tvNoWithdrawRentTime = tvNoWithdrawRentTime;
        this.tvNoticeInfo = tvNoticeInfo;
        this.tvThousandsYuanTip = tvThousandsYuanTip;
        this.vLine = vLine;
        this.vLineFour = vLineFour;
        this.vLineTwo = vLineTwo;
        this.vfRollingInfo = vfRollingInfo;
    }

    /**
     * Implemented by the subclass; this class only holds the field and its getter.
     */
    public abstract void setTaskState(@Nullable com.garrilix.common.network.BindResultListener taskState);

    @Nullable
    public com.garrilix.common.network.BindResultListener getTaskState() {
        return mTaskState;
    }

    public abstract void setPresenter(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickHandler presenter);

    @Nullable
    public com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickHandler getPresenter() {
        return mPresenter;
    }

    public abstract void setUserInfo(@Nullable com.garrilix.common.network.ApiResource userInfo);

    @Nullable
    public com.garrilix.common.network.ApiResource getUserInfo() {
        return mUserInfo;
    }

    /**
     * The shorter overloads delegate here with the default DataBindingComponent.
     */
    @NonNull
    public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FramentAnswerHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is frament_answer_home, and this class name follows that spelling.
        return (FramentAnswerHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component);
    }

    @Deprecated
    public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of that same frament_answer_home layout.
        return (FramentAnswerHomeBinding) bind(component, view, R.layout.frament_answer_home);
    }
}
