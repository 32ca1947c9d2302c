/*
 * When invoked, asks the host fragment to play a reward video with a fixed position and type.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.EventCodes

//新人提现须知弹窗中看激励视频 的callback
class NewerWithdrawNoticeAction(private val host: NewHomeStepFragment) : () -> Unit {
    override fun invoke() {
        // apply fills in the params before they are handed over.
        host.showRewardVideo(RewardVideoParam()
            .apply {
                position = EventCodes.NEWER_WITHDRAW_NOTICE
                type = 4002
            })
    }
}
