package unnamed

import com.garrilix.common.event.AdSkipEvent
import org.greenrobot.eventbus.EventBus

/**
 * The callback of a reward flow's video: when the video completes, the dispatcher hands out its
 * reward (its event for the type, with the position and task id given to setTaskInfo). A video
 * closed without its reward, or one that did not come, posts AdSkipEvent(type, position) instead.
 * The reward is handed out once.
 */
class AdLoadListener(private val dispatcher: RewardVideoDispatcher) : AdCallback {
    /**
     * Set on the first completion. This keeps the reward to one, and a later close or failure then
     * posts no skip.
     */
    private var rewarded = false

    override fun onAdComplete() {
        if (rewarded) return
        rewarded = true
        dispatcher.dispatchReward(dispatcher.rewardType, dispatcher.position, dispatcher.taskId, null)
    }

    override fun onAdClose() {
        if (!rewarded) skip()
    }

    override fun onAdFail(errorCode: Int, errorMsg: String?) {
        DebugLog.error("AdLoadListener", "reward video failed: $errorCode $errorMsg")
        // A failure after the reward has been handed out is only logged.
        if (rewarded) return
        com.garrilix.common.utils.ToastUtils.showShort("视频还没准备好，请稍后再试")
        skip()
    }

    private fun skip() {
        EventBus.getDefault().post(AdSkipEvent(dispatcher.rewardType, dispatcher.position))
    }
}
