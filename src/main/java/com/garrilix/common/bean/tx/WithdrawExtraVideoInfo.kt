package com.garrilix.common.bean.tx

/**
 * Withdraw/extraVideoInfo: the extra-reward withdrawals, the current one first.
 */
data class WithdrawExtraVideoInfo(
    var data: List<EwjlBean>? = null
)
