/*
 * When invoked, asks the host to play a reward video with the balance sign-in position and type
 * 20020.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.EventCodes

//余额签到弹窗中看激励视频 的callback
class UserSignInBalanceAction(private val host: NewHomeStepFragment) : () -> Unit {
    override fun invoke() {
        host.showRewardVideo(RewardVideoParam()
            .apply {
                position = EventCodes.USER_SIGN_IN_BALANCE
                type = 20020
            })
    }
}
