/*
 * Handles button actions from the gold dialog. Types 0 and 1 both post RefreshHomeEvent2 so the
 * home screen reloads. Type 2 starts a reward video for the doubled red packet, and any other type
 * is ignored.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.RefreshHomeEvent2
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import org.greenrobot.eventbus.EventBus
import unnamed.DebugLog

internal class NewHomeStepGoldActionListener(
    private val goldDialog: ShowYDGoldDialogFragment,
    private val homeFragment: NewHomeStepFragment) : ShowYDGoldDialogFragment.OnGoldActionListener {
    override fun onAction(type: Int) {
        when (type) {
            0 -> {
                EventBus.getDefault().post(RefreshHomeEvent2())
            }
            1 -> {
                EventBus.getDefault().post(RefreshHomeEvent2())
            }
            2 -> {
                // 打开红包：看视频领取翻倍奖励
                DebugLog.debug("打开红包1212", "")
                // The dialog is disabled before the video request is made.
                goldDialog.setEnabled(false)

                // The task and did fields are set to empty strings here. Type 21000 and
                // POSITION_RED_TWICE identify this reward to showRewardVideo.
                val param = RewardVideoParam()
                param.taskId = ""
                param.did = ""
                param.position = YunDongEvent.POSITION_RED_TWICE
                param.type = 21000
                homeFragment.showRewardVideo(param)
            }
        }
    }

}
