package com.garrilix.common.bean.reward

/**
 * A red-packet reward taken (Sign/signReward): the packet's money, its sender and the balance after it;
 * on the result page also the users who took from it.
 */
class RedRewardResultBean {
    var hongbao_money: String? = null
    var hongbao_master_name: String? = null
    var hongbao_master_touxiang: String? = null
    var user_money: String? = null
    /**
     * Null when no list came. As a MutableList, it lets callers add to it in place.
     */
    var user_list: MutableList<UserRedBean>? = null
}
