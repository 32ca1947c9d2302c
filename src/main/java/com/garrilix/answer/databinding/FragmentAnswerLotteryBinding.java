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
 * Binding for fragment_answer_lottery.
 */
public abstract class FragmentAnswerLotteryBinding extends ViewDataBinding {

    /**
     * A FrameLayout, so any child or click wiring on it is set up outside this class.
     */
    @NonNull
    public final android.widget.FrameLayout btnLottery;

    @NonNull
    public final android.widget.FrameLayout flAdContainer;

    @NonNull
    public final android.widget.FrameLayout flTranslucent;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivVideoIcon;

    /**
     * Typed as the project's StrokeTextView; the cast in the subclass fails if the layout uses
     * another class at that slot.
     */
    @NonNull
    public final com.garrilix.common.widget.StrokeTextView tvLotteryStroke;

    @NonNull
    public final android.widget.TextView tvSurplusCount;

    @NonNull
    public final android.widget.TextView tvSurplusTip;

    /**
     * Typed as the project's WheelSurfView; a different view type at that slot fails the cast.
     */
    @NonNull
    public final com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelSurfView;

    /**
     * Set only through setVm; abstract here, so whether a set queues a rebind depends on the
     * generated subclass.
     */
    @Bindable
    protected com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel mVm;

    /**
     * Holds the fragment itself as the click target, so the binding keeps a reference to it until
     * it is replaced or set to null.
     */
    @Bindable
    protected com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment mClick;

    /**
     * Argument order must match the subclass's casts from the bindings array; a swap binds the
     * wrong view or fails a cast.
     */
    protected FragmentAnswerLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout btnLottery
        , android.widget.FrameLayout flAdContainer
        , android.widget.FrameLayout flTranslucent
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivVideoIcon
        , com.garrilix.common.widget.StrokeTextView tvLotteryStroke
        , android.widget.TextView tvSurplusCount
        , android.widget.TextView tvSurplusTip
        , com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelSurfView
    ) {
        // Every view field is final and assigned once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLottery = btnLottery;
        this.flAdContainer = flAdContainer;
        this.flTranslucent = flTranslucent;
        this.ivBack = ivBack;
        this.ivVideoIcon = ivVideoIcon;
        this.tvLotteryStroke = tvLotteryStroke;
        this.tvSurplusCount = tvSurplusCount;
        this.tvSurplusTip = tvSurplusTip;
        this.wheelSurfView = wheelSurfView;
    }

    public abstract void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel vm);

    @Nullable
    public com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click);

    @Nullable
    public com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; the layout id is fixed in the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached: the fragment must return binding.getRoot() from its view
        // creation.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAnswerLotteryBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_answer_lottery inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because fragment_answer_lottery maps to this binding type.
        return (FragmentAnswerLotteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_lottery, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentAnswerLotteryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAnswerLotteryBinding) bind(component, view, R.layout.fragment_answer_lottery);
    }
}
