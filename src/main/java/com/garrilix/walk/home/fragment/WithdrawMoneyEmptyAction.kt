/*
 * No-op action, kept as a single object instance.
 */
package com.garrilix.walk.home.fragment

//提现弹窗中提现后的空callback
object WithdrawMoneyEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
