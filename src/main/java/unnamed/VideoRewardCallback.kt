package unnamed

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** What the step home's view (NewHomeStepView) hands to its fragment: taps, gold and sign-in data. */
interface VideoRewardCallback {
    /**
     * Implementers must define every method except the last two, which default to doing nothing.
     */
    fun onFloatingClick()
    fun onThousandsPassClick()
    fun onHomeReady()
    fun onOpenTask()
    fun onHeaderTask(item: MainHeaderTaskBean?)
    /**
     * Gold comes as text here and as an Int in onGoldReward.
     */
    fun updateGold(gold: String)
    fun onTaskAction()
    /** The sign-in task's data from the header tasks; show says whether the user tapped it. */
    fun onSignData(signData: Any?, show: Boolean)
    /** Gold from the sign-in (sign true) or the network flow. */
    fun onGoldReward(gold: Int, sign: Boolean)
    fun onWithdrawInfo(info: HomeWithdrawMoneyInfo)
    /** The old step home's reward dialog was dismissed without the reward. */
    fun onRewardCancelled() {}
    /** The old step home's gold dialog was closed. */
    fun onDialogClosed() {}
}
