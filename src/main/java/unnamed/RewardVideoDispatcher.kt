/*
 * Turns the completion of a rewarded video into app events. A caller builds one dispatcher per
 * Activity and reward type, calls setTaskInfo and setCallback, and then calls dispatchReward with
 * a callback type code. Most codes post a matching EventBus event built from the call's own
 * position and task id. Code 2000 instead makes a double-gold request from the stored did and
 * taskId and reports the result to the stored callback. buildTitle maps the same codes, plus a
 * position, to a display name, and title applies it to the constructor's rewardType.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.TaskWithdrawEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AnswerApplyWithdrawEvent
import com.garrilix.common.event.AnswerSignEvent
import com.garrilix.common.event.AnswerWithdrawRewardEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.DailyVideoTaskEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.ExitRedPacketEvent
import com.garrilix.common.event.GenericTaskEvent
import com.garrilix.common.event.HomeVideoRewardEvent
import com.garrilix.common.event.MultiplyRewardEvent
import com.garrilix.common.event.NewbieGiftEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.event.SignInRewardEvent
import com.garrilix.common.event.SleepRecordResultUnlockEvent
import com.garrilix.common.event.SleepRecordUnlockEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.event.WalletWithdrawEvent
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 激励视频回调分发器
 */
class RewardVideoDispatcher(val activity: Activity, val rewardType: Int) {

    private val tag = RewardVideoDispatcher::class.java.simpleName

    /**
     * Written only by setTaskInfo and read by title; dispatchReward uses its own position argument
     * instead.
     */
    var position = 0
        private set

    /**
     * Becomes "" when setTaskInfo gets null; it is sent with the double-gold request.
     */
    var taskId: String = ""
        private set

    /**
     * Used only as the second argument of the double-gold request.
     */
    private var did: String = ""

    /**
     * When this is null, double-gold results and errors are silently dropped.
     */
    private var callback: CaptchaCallback? = null

    /**
     * Needs setTaskInfo to have run first, or the request goes out with empty did and taskId.
     * Success with status 200 hands the GoldBean to the callback tagged "double"; any other status
     * shows data.msg as a toast and also passes it to onGoldError.
     */
    private fun requestDoubleGold() {
        DebugLog.debug(tag, "---------- did =$did mTaskId = $taskId")
        // Returns before any request is made if the Activity is no longer alive, so the callback
        // then hears nothing.
        if (!ActivityUtils.isActivityAlive(activity)) return
        GoldRequest(object : DataCallback<GoldBean> {
            override fun onSuccess(data: GoldBean?, status: Int) {
                // A null body ends the call quietly, with neither a result nor an error reported.
                if (data == null) return
                if (status == 200) {
                    callback?.onGoldResult(data, "double")
                } else {
                    ToastUtils.showShortFormat(data.msg)
                    callback?.onGoldError(data.msg)
                }
            }

            override fun onFailure(errMsg: String, status: Int) {
                // Transport failures always report the same fixed network-error text, and the
                // failure's own errMsg and status are not passed on.
                callback?.onGoldError("网络错误、请稍后重试")
            }

        }).request(UserManager.getInstance().userId, did, taskId)
    }

    /**
     * Worked out again on every read, so it follows the latest position from setTaskInfo while the
     * type stays fixed.
     */
    val title: String
        get() = buildTitle(rewardType, position)

    /**
     * Unknown codes post nothing but still reach the tracking call at the end. For example,
     * dispatchReward(4001, 3, "t1", null) posts SignInRewardEvent("t1", 3). For 21000, a null data
     * is sent to YunDongEvent as "0".
     */
    fun dispatchReward(callBackType: Int, mPosition: Int, mTaskId: String, data: String?) {
        // Cleared first, so the playing flag is reset even for codes that have no branch.
        com.garrilix.ad.msdk.AdManager.getInstance().isRewardVideoPlaying = false
        DebugLog.debug(tag, "setCallback type = $callBackType mPosition = $mPosition")
        when (callBackType) {
            1005 ->
                EventBus.getDefault().post(AnswerSignEvent(mTaskId, mPosition))
            1006 ->
                EventBus.getDefault().post(AnswerApplyWithdrawEvent(mTaskId, mPosition))
            1007 ->
                EventBus.getDefault().post(AnswerWithdrawRewardEvent(mTaskId, mPosition))
            1014 ->
                EventBus.getDefault().post(WalletWithdrawEvent(mTaskId, mPosition))
            1018 ->
                EventBus.getDefault().post(DailyVideoTaskEvent(mTaskId, mPosition))
            /**
             * 奖励翻倍
             */
            2000 -> {
                requestDoubleGold()
            }
            /**
             * 猜成语
             */
            4000 ->
                EventBus.getDefault().post(ContinueEvent(ContinueEvent.TYPE_DEFAULT, mPosition))
            // All of these codes share one sign-in reward event, so subscribers tell them apart
            // only by task id and position.
            4001, 4002, 20010, 20020, 20050, 20060, 20070, 20080, 20120 ->
                EventBus.getDefault().post(SignInRewardEvent(mTaskId, mPosition))
            5000 -> {
                EventBus.getDefault().post(ContinueEvent(5000, mPosition))
            }
            7000 ->
                EventBus.getDefault().post(ContinueEvent(7000, mPosition))
            8000 -> EventBus.getDefault().post(SignInEvent(mPosition))
            // The only branch that posts a fixed event and ignores both the task id and the
            // position.
            9000 ->
                EventBus.getDefault().post(EventCodes(true, "ad", EventCodes.POSITION_AD_REWARD, ""))
            /**
             * 新手任务
             */
            11000 ->
                EventBus.getDefault().post(NewbieGiftEvent(false))

            11001 ->
                EventBus.getDefault().post(NewbieGiftEvent(true))

            // These four codes post the same event; they differ only in title, and only 14000 has
            // a title, the others get "".
            12000, 13000, 14000, 18000 ->
                EventBus.getDefault().post(GenericTaskEvent(mTaskId, mPosition))

            16000 ->
                EventBus.getDefault().post(MultiplyRewardEvent(mPosition, 1, true))

            /**
             * 退出app获取红包奖励
             */
            17000 ->
                EventBus.getDefault().post(ExitRedPacketEvent())

            /**
             * 看视频得红包(随机红包任务)
             */
            19000 ->
                EventBus.getDefault().post(RedPackRewardEvent(mPosition, "adReward"))

            20000 ->
                EventBus.getDefault().post(HomeRewardVideoTaskEvent(mTaskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))

            /**
             * 首页看视频领100元
             */
            20090 ->
                EventBus.getDefault().post(HomeVideoRewardEvent(0, 1, null))

            /**
             * 运动奖励
             */
            21000 ->
                EventBus.getDefault().post(YunDongEvent(mTaskId, true, mPosition, data
                        ?: "0"))
            23000 ->
                EventBus.getDefault().post(TaskRewardEvent(mTaskId, mPosition))

            /**
             * 红包群
             */
            22000 -> {
                // Two events are posted in this order, the generic task event first and then the
                // home flow reward event.
                EventBus.getDefault().post(GenericTaskEvent(mTaskId, mPosition))
                EventBus.getDefault().post(HomeRewardVideoTaskEvent(mTaskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            }

            24000 -> EventBus.getDefault().post(TaskWithdrawEvent(mPosition, mTaskId))
            // Unlike 24000, this passes the code itself, 24001, where 24000 passes the position.
            24001 -> EventBus.getDefault().post(TaskWithdrawEvent(callBackType, mTaskId))


            /**
             * 解锁睡眠记录功能
             */
            24100 -> EventBus.getDefault().post(SleepRecordUnlockEvent())
            24101 -> EventBus.getDefault().post(SleepRecordResultUnlockEvent())
            /**
             * 音乐冥想解锁
             */
            24201 -> EventBus.getDefault().post(ContinueEvent(callBackType, mPosition))
            else -> {
            }
        }

        // Runs for every callback type, known or not, and tags the play as "old" or "new" by
        // AdConfig.isOldUser().
        EventTracker.getInstance().onEventValue(AppConstants.appContext, "count_reward_video_play_complete", if (AdConfig.isOldUser()) "old" else "new")
        DebugLog.debug(tag, "rewardVideoAd Callback")
    }


    /**
     * Null task id and did are stored as "", so the fields are never null. Call this before a 2000
     * dispatch so the request has real values.
     */
    fun setTaskInfo(mPosition: Int, mTaskId: String?, did: String?) {
        this.position = mPosition
        this.taskId = mTaskId ?: ""
        this.did = did ?: ""
        DebugLog.error(tag, "Position = $position taskId = $taskId")
    }

    fun setCallback(callback: CaptchaCallback?) {
        this.callback = callback
    }

    /**
     * Each branch assigns module_type, and any code without a branch gets "". Codes 8000, 9000,
     * 11001, 12000, 13000, 18000 and 20000 are dispatched but fall into that case. Codes 1000,
     * 1019, 15000 and 23001 have names here but no dispatch branch.
     */
    fun buildTitle(callBackType: Int, mPosition: Int): String {
        // This default survives only in the 5000 branch, for the two withdraw-page positions,
        // since every other path overwrites it.
        var module_type = "提现界面"
        when (callBackType) {
            // Any position other than EventCodes.POS_2 gives "" for 1000.
            1000 -> module_type = if (mPosition == EventCodes.POS_2) "翻牌" else ""
            1005 -> module_type = "答题首页签到"
            1006 -> module_type = "答题首页免费能量"
            1007 -> module_type = "答题申请提现"
            1014 -> module_type = "我的钱包申请提现"
            1018 -> module_type = "每日任务看3次视频"
            1019 -> module_type = "关闭零门槛红包奖励弹窗插屏"
            2000 -> {
                // Later checks overwrite earlier ones, so a position equal to the lucky-wheel or
                // daily-red-packet constant ends as that name. Any other position stays "新人好礼翻倍"
                // or "翻倍".
                module_type = if (mPosition == EventCodes.POSITION_NEWBIE_GIFT_DOUBLE) "新人好礼翻倍" else "翻倍"
                if (mPosition == EventCodes.POSITION_LUCKY_WHEEL_DOUBLE) module_type = "大转盘翻倍"
                if (mPosition == EventCodes.POSITION_DAILY_RED_PACKET) module_type = "天天抽红包"
            }
            4000 -> module_type = "猜成语"
            4001 -> module_type = "新人红包翻倍"
            4002 -> module_type = "新人红包"
            // 按位置区分来源，未列出的位置没有名称
            5000 -> module_type = when (mPosition) {
                // These positions keep the starting value "提现界面" rather than getting a name of
                // their own.
                EventCodes.POSITION_WITHDRAW_PAGE, EventCodes.POSITION_WITHDRAW_PAGE_SECONDARY -> module_type
                EventCodes.POSITION_CRAZY_ANSWER -> "疯狂答题王"
                EventCodes.POSITION_GUESS_IDIOM -> "猜成语赚钱快"
                EventCodes.POSITION_ADVANCED_SIGN_IN -> "高级签到"
                EventCodes.POSITION_HOME_FLOAT_RED_PACKET -> "首页漂浮红包"
                EventCodes.POSITION_DAILY_HUNDRED_CASH -> "百元现金天天领"
                EventCodes.POSITION_RANDOM_WITHDRAW_DIALOG -> "随机提现弹窗"
                EventCodes.POSITION_WITHDRAW_VIDEO_TASK_DIALOG -> "提现激励视频任务弹窗"
                EventCodes.POSITION_RANDOM_WITHDRAW_BANNER -> "提现界面随机提现banner"
                EventCodes.POSITION_RANDOM_WITHDRAW_SIGN_IN -> "提现界面随机提现签到"
                EventCodes.POSITION_LEVEL_SKIP_THREE -> "千元闯关看广告免3关"
                EventCodes.POSITION_ZERO_THRESHOLD_DOUBLE -> "零门槛红包翻倍"
                EventCodes.POSITION_PROP_ENERGY_DOUBLE -> "抽道具能量翻倍"
                EventCodes.POSITION_PROP_DRAW -> "抽道具抽奖按钮"
                EventCodes.POSITION_LEVEL_SIGN_IN -> "千元闯关签到"
                EventCodes.POSITION_LEVEL_PASS_RED_PACKET -> "千元闯关答题过关红包"
                EventCodes.POSITION_CLASSIC_PASS_RED_PACKET -> "经典答题过关红包"
                EventCodes.POSITION_LEVEL_FAST_WITHDRAW -> "闯关极速提现弹窗"
                EventCodes.POSITION_RED_RAIN_HOME_TASK -> "红包雨首页-任务"
                EventCodes.POSITION_RED_RAIN_GOLD -> "领取红包雨金币奖励"
                EventCodes.POSITION_RED_RAIN_WITHDRAW -> "领取红包雨提现奖励"
                EventCodes.POSITION_WITHDRAW_PRIVILEGE -> "抽提现特权"
                EventCodes.POSITION_RANDOM_WITHDRAW_BANNER -> "解锁随机金额视频"
                EventCodes.POSITION_RANDOM_WITHDRAW_SIGN_IN -> "看视频获得随机提现"
                EventCodes.POSITION_EXTRA_REWARD_VIDEO -> "额外奖励视频"
                EventCodes.POSITION_WITHDRAW_VIDEO_TASK_DIALOG -> "提现任务视频"
                EventCodes.POSITION_WITHDRAW_EARN_NOW -> "提现页-立即赚钱"
                EventCodes.POSITION_GRID_SPORT_RED_PACKET -> "九宫格-运动红包"
                EventCodes.POSITION_EXTRA_SPORT_RED_PACKET -> "额外奖励-运动红包"
                EventCodes.POSITION_BEFORE_WITHDRAW_VIDEO -> "提现前-激励视频"
                EventCodes.POSITION_RED_RAIN_GRAB, EventCodes.POSITION_RED_RAIN_GRAB_AGAIN, EventCodes.POSITION_RED_RAIN_GRAB_EXTRA -> "红包雨抢红包"
                EventCodes.POSITION_ANSWER_FREE_STAMINA -> "答题页免费增加体力值"
                else -> ""
            }
            7000 -> module_type = "流量兑换"
            11000 -> module_type = "新人好礼"
            14000 -> module_type = "红包雨界面"
            15000, 19000 -> module_type = "随机红包任务"
            16000 -> module_type = "刷视频翻倍领取"
            17000 -> module_type = "退出App红包"
            20010 -> module_type = "支付宝签到第一次提现"
            20020 -> module_type = "支付宝签到第二次提现"
            20050 -> module_type = "赢千元首页提现"
            20060 -> module_type = "同城红包群提现"
            20070 -> module_type = "答题九宫格抽奖"
            20080 -> module_type = "赚现金首页九宫格抽奖"
            20090 -> module_type = "首页看视频领100元"
            20120 -> module_type = "签到明日可提现弹窗后"
            // Only 21000 is named by position; 23000 always gets one fixed name.
            21000 -> module_type = when (mPosition) {
                // Positions other than these four YunDongEvent constants give an empty title.
                YunDongEvent.POSITION_STEP -> "步数兑换红包"
                YunDongEvent.POSITION_MONEY_RED -> "零门槛红包"
                YunDongEvent.POSITION_RED -> "运动红包"
                YunDongEvent.POSITION_RED_TWICE -> "二次领运动红包"
                else -> ""
            }
            22000 -> module_type = "红包群界面"
            23000 -> module_type = "零门槛红包"
            23001 -> module_type = "零门槛红包翻倍"
            24000 -> module_type = "每日任务提现"
            24001 -> module_type = "看视频提现任务"
            24100 -> module_type = "睡眠记录功能解锁"
            24101 -> module_type = "睡眠记录结果解锁"
            24201 -> module_type = "音乐冥想解锁"
            else -> module_type = ""
        }
        // Each call is logged at debug level with the chosen name and the code, including calls
        // made through title.
        Log.d(tag, "setModuleType  module_type = $module_type callBackType = $callBackType")
        return module_type
    }

}
