/*
 * Works like the balance sign-in action, but plays its reward video with the extra position and
 * type 20120.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.EventCodes

//余额签到弹窗中看额外激励视频 的callback
class UserSignInBalanceExtraAction(private val host: NewHomeStepFragment) : () -> Unit {
    override fun invoke() {
        // apply sets the params before the call.
        host.showRewardVideo(RewardVideoParam()
            .apply {
                position = EventCodes.USER_SIGN_IN_BALANCE_EXTRA
                type = 20120
            })
    }
}
