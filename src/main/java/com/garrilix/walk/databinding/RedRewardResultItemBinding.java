package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.reward.UserRedBean;
import com.garrilix.walk.R;

/**
 * 红包结果页的一行：领取人和领取的金额。
 */
public abstract class RedRewardResultItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvMoney;

    /**
     * The row's data. setItem stores it and schedules a rebind; null blanks both texts.
     */
    @Bindable
    protected UserRedBean mItem;

    protected RedRewardResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvMoney = tvMoney;
    }

    public abstract void setItem(@Nullable UserRedBean item);

    /**
     * Uses the default component. The view must be the root of red_reward_result_item for the cast
     * to hold.
     */
    public static RedRewardResultItemBinding bind(@NonNull View view) {
        return (RedRewardResultItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.red_reward_result_item);
    }
}
