package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.R;
import com.garrilix.walk.reward.fragment.RedRewardResultFragment;
import com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel;

/**
 * 红包奖励结果页：the sender, the amount taken, the balance, the users who took, a finish button and a banner ad.
 */
public abstract class FragmentRedRewardResultBinding extends ViewDataBinding {
    @NonNull
    public final View flStatusBar;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final RecyclerView rvUserList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvFinish;

    /**
     * Set only through the abstract setters, which also notify BR.click or BR.viewModel and
     * request a rebind.
     */
    @Bindable
    protected RedRewardResultFragment.FinishClick mClick;

    @Bindable
    protected RedRewardResultViewModel mViewModel;

    protected FragmentRedRewardResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View flStatusBar, FrameLayout flAdContainer, RecyclerView rvUserList, TextView tvTitle,
            TextView tvSubtitle, TextView tvAmount, TextView tvBalance, TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.flAdContainer = flAdContainer;
        this.rvUserList = rvUserList;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
        this.tvFinish = tvFinish;
    }

    /**
     * Abstract so that the generated subclass can mark its own dirty flag when the value changes.
     */
    public abstract void setClick(@Nullable RedRewardResultFragment.FinishClick click);

    @Nullable
    public RedRewardResultFragment.FinishClick getClick() {
        return mClick;
    }

    /**
     * There is no getter, so subclasses read mViewModel directly.
     */
    public abstract void setViewModel(@Nullable RedRewardResultViewModel viewModel);

    /**
     * The view must be the root of fragment_red_reward_result, tagged when that layout was
     * inflated.
     */
    public static FragmentRedRewardResultBinding bind(@NonNull View view) {
        return (FragmentRedRewardResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_red_reward_result);
    }
}
