/*
 * Builds a reward video request for the newer sign-in position with type 20010, leaving taskId and
 * did untouched, and hands it to showRewardVideo.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.EventCodes

// 新人签到弹窗中观看激励视频的回调
internal class NewerSignInRewardCallback(
    private val homeFragment: NewHomeStepFragment) : () -> Unit {

    override fun invoke() {
        val p = RewardVideoParam()
        p.position = EventCodes.POSITION_NEWER_SIGN_IN
        p.type = 20010
        homeFragment.showRewardVideo(p)
    }
}
