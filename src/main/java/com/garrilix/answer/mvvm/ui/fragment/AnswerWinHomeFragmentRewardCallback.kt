/*
 * Requests a reward video from the fragment using a fixed position and type.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.EventCodes
import unnamed.UnitCallback

internal class AnswerWinHomeFragmentRewardCallback(private val fragment: AnswerWinHomeFragment) : UnitCallback<Unit> {

    override fun invoke() {
        // A fresh parameter object is built on every invoke.
        val param = RewardVideoParam()
        param.position = EventCodes.REWARD_VIDEO_POSITION
        param.type = 20050
        fragment.showRewardVideo(param)
    }
}
