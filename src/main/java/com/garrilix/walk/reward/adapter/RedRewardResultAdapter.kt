/*
 * Binds each UserRedBean into one red_reward_result_item row through data binding.
 */
package com.garrilix.walk.reward.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.reward.UserRedBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.RedRewardResultItemBinding

class RedRewardResultAdapter :
    BaseQuickAdapter<UserRedBean, BaseDataBindingHolder<RedRewardResultItemBinding>>(
        R.layout.red_reward_result_item
    ) {

    override fun convert(holder: BaseDataBindingHolder<RedRewardResultItemBinding>, item: UserRedBean) {
        holder.dataBinding?.let {
            // executePendingBindings applies the new item immediately, so a recycled row does not
            // briefly show the previous item's values.
            it.setItem(item)
            it.executePendingBindings()
        }
    }

}
