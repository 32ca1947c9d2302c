package com.garrilix.common.bean

/**
 * The result of the one-time target withdrawal to Alipay (Withdraw/targetWithdraw): money is the
 * amount paid, in yuan as text.
 */
data class TargetWithdrawResultBean(
    var money: String? = "0.00"
)
