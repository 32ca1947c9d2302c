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
 * Binding for fragment_answer_qy, the question screen of the idiom challenge (AnswerQYFragment).
 */
public abstract class FragmentAnswerQyBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor, in the same order as the parameters the
     * subclass passes.
     */
    @NonNull
    public final android.widget.FrameLayout coinTargetView;

    @NonNull
    public final android.widget.ImageView adButton;

    @NonNull
    public final android.widget.TextView adDayCountTv;

    @NonNull
    public final android.widget.ImageView fastPassIv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView keyRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView levelRecyclerView;

    @NonNull
    public final android.widget.TextView passRedTv;

    @NonNull
    public final android.widget.TextView tipTv;

    @NonNull
    public final android.widget.ImageView answerSignIv;

    @NonNull
    public final android.widget.ImageView signInIv;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView fastPassBg;

    @NonNull
    public final android.widget.FrameLayout flTranslucent;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final android.widget.ImageView cjButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView idiomRecyclerView;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavTimeAcceleration;

    @NonNull
    public final android.view.View loadingView;

    @NonNull
    public final android.widget.ImageView submitButton;

    @NonNull
    public final android.widget.ProgressBar cgProgressBar;

    @NonNull
    public final android.widget.TextView answerHintTv;

    @NonNull
    public final com.garrilix.answer.widget.AnswerPartProgressView partTimeProgressBar;

    @NonNull
    public final android.widget.TextView cjCountTv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout coinContainer;

    @NonNull
    public final com.garrilix.walk.widget.PullRefreshLayout refreshLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareTv;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.ImageView lifeButton;

    @NonNull
    public final android.widget.ImageView luckyPackIv;

    /**
     * Set only through setViewModel. It is null until then, and getViewModel returns it unchecked.
     */
    @Bindable
    protected com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel mViewModel;

    /**
     * Follows the same pattern: setFragment stores it and getFragment reads it back unchecked.
     */
    @Bindable
    protected com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment mFragment;

    /**
     * _localFieldCount is how many observable slots the subclass watches. The view arguments must
     * keep this order, since each is stored in the field of the same name.
     */
    protected FragmentAnswerQyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout coinTargetView
        , android.widget.ImageView adButton
        , android.widget.TextView adDayCountTv
        , android.widget.ImageView fastPassIv
        , androidx.recyclerview.widget.RecyclerView keyRecyclerView
        , androidx.recyclerview.widget.RecyclerView levelRecyclerView
        , android.widget.TextView passRedTv
        , android.widget.TextView tipTv
        , android.widget.ImageView answerSignIv
        , android.widget.ImageView signInIv
        , com.hjq.shape.view.ShapeTextView fastPassBg
        , android.widget.FrameLayout flTranslucent
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView cjButton
        , androidx.recyclerview.widget.RecyclerView idiomRecyclerView
        , com.airbnb.lottie.LottieAnimationView lavTimeAcceleration
        , android.view.View loadingView
        , android.widget.ImageView submitButton
        , android.widget.ProgressBar cgProgressBar
        , android.widget.TextView answerHintTv
        , com.garrilix.answer.widget.AnswerPartProgressView partTimeProgressBar
        , android.widget.TextView cjCountTv
        , androidx.constraintlayout.widget.ConstraintLayout coinContainer
        , com.garrilix.walk.widget.PullRefreshLayout refreshLayout
        , androidx.appcompat.widget.AppCompatTextView shareTv
        , android.widget.ProgressBar progressBar
        , android.widget.ImageView lifeButton
        , android.widget.ImageView luckyPackIv
    ) {
        // Java requires super first. It takes the root and the slot count before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.coinTargetView = coinTargetView;
        this.adButton = adButton;
        this.adDayCountTv = adDayCountTv;
        this.fastPassIv = fastPassIv;
        this.keyRecyclerView = keyRecyclerView;
        this.levelRecyclerView = levelRecyclerView;
        this.passRedTv = passRedTv;
        this.tipTv = tipTv;
        this.answerSignIv = answerSignIv;
        this.signInIv = signInIv;
        this.fastPassBg = fastPassBg;
        this.flTranslucent = flTranslucent;
        this.guideline = guideline;
        this.cjButton = cjButton;
        this.idiomRecyclerView = idiomRecyclerView;
        this.lavTimeAcceleration = lavTimeAcceleration;
        this.loadingView = loadingView;
        this.submitButton = submitButton;
        this.cgProgressBar = cgProgressBar;
        this.answerHintTv = answerHintTv;
        this.partTimeProgressBar = partTimeProgressBar;
        this.cjCountTv = cjCountTv;
        this.coinContainer = coinContainer;
        this.refreshLayout = refreshLayout;
        this.shareTv = shareTv;
        this.progressBar = progressBar;
        this.lifeButton = lifeButton;
        this.luckyPackIv = luckyPackIv;
    }

    /**
     * Implemented by the subclass; this class only holds the field and its getter.
     */
    public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel viewModel);

    @Nullable
    public com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment fragment);

    @Nullable
    public com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment getFragment() {
        return mFragment;
    }

    /**
     * Every shorter overload goes through the deprecated four-argument one with the default
     * DataBindingComponent.
     */
    @NonNull
    public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * There is no parent and no attach, so the root gets no layout params from a parent; the
     * caller adds it.
     */
    @NonNull
    public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated fragment_answer_qy layout.
     */
    public static FragmentAnswerQyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id is fragment_answer_qy, which maps to this binding
        // type.
        return (FragmentAnswerQyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_qy, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentAnswerQyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view with the given component, using the same layout id as inflate.
        return (FragmentAnswerQyBinding) bind(component, view, R.layout.fragment_answer_qy);
    }
}
