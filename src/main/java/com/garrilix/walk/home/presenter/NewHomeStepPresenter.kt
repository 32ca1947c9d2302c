/*
 * Sits between the home step fragment, its NewHomeStepView and many request models. The fragment
 * calls the public methods, and each one forwards to a single model, adding the user ID where the
 * model needs it. Results come back through the listener interfaces this class implements. The
 * generic ones are sorted by request type in onRequestSuccess and onRequestFailed, which update
 * the view, call back into the fragment, save values or post EventBus events. Gold results from
 * four models and from the withdraw-coin LiveData are tagged with a type number and passed to
 * goldListener. isRequesting guards polling, and isLastHeaderTask, set by header-task replies, is
 * read by the ECPM gold callback.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.xyjb.TakeDoubleRedBean
import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import com.garrilix.common.event.YiDunPhoneVerifyEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunVerifyEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawCoinViewModel
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.BaiYuanActivityModel
import com.garrilix.walk.home.model.ExchangeModel
import com.garrilix.walk.home.model.GoldModel
import com.garrilix.walk.home.model.HomeAdModel
import com.garrilix.walk.home.model.HomeMainHeaderTaskModel
import com.garrilix.walk.home.model.HomeNetFlowModel
import com.garrilix.walk.home.model.HomeSettingsModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.NewerSecondSignInWithdrawInfoModel
import com.garrilix.walk.home.model.NewerSignInWithdrawModel
import com.garrilix.walk.home.model.RandomTxModel
import com.garrilix.walk.home.model.RedPacketModel
import com.garrilix.walk.home.model.RequestTypeModel
import com.garrilix.walk.home.model.SignRemindSubsidyModel
import com.garrilix.walk.home.model.StatusModel
import com.garrilix.walk.home.model.TakeDoubleRedModel
import com.garrilix.walk.home.model.TaskRewardModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.WithdrawMoneyModel
import com.garrilix.walk.home.model.WithdrawRequestModel
import com.garrilix.walk.home.model.AddGoldDetailModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.RiskTipsHelper
import org.greenrobot.eventbus.EventBus
import unnamed.AccountModel
import unnamed.CaptchaCallback
import unnamed.DataCallback
import unnamed.DelayTask
import unnamed.MainHandler
import unnamed.ModelPresenter
import unnamed.ModelListener
import unnamed.TaskRewardListener
import unnamed.WithdrawListener
import unnamed.TakeDoubleRedListener
import unnamed.NewerSecondSignInWithdrawListener
import unnamed.StatusCallback
import unnamed.NewerSignInWithdrawCallback
import unnamed.PollHelper
import unnamed.SpUtils
import unnamed.TakeRedPacketListener
import unnamed.TimerListener
import unnamed.UserManager
import unnamed.VideoRewardCallback

/**
 * 新首页-计步Fragment逻辑层
 */
class NewHomeStepPresenter(
    context: Activity, private val fragment: NewHomeStepFragment,
    listener: VideoRewardCallback,
    private val goldListener: CaptchaCallback
) : ModelPresenter<Any>,
    ModelListener<Any>,
    TaskRewardListener,
    WithdrawListener,
    TakeDoubleRedListener,
    TakeRedPacketListener,
    NewerSignInWithdrawCallback,
    NewerSecondSignInWithdrawListener,
    StatusCallback {

    private val activity: Activity = context
    /**
     * Read once when the presenter is built, so every request below sends the ID that was current
     * at construction.
     */
    private val uid = UserManager.getInstance().userId//用户ID
    /**
     * Built with this presenter and the video-reward listener; the lifecycle-style methods below,
     * such as refreshStepView, showStepView, clearView and destroyView, only forward to it.
     */
    private val view: NewHomeStepView = NewHomeStepView(context, this, listener)
    /**
     * Set from outside; it receives the countdown in milliseconds when the step model's time
     * request returns. While it is null, time results are dropped.
     */
    var countdownCallback: TimerListener<Long>? = null

    private val rewardModel = HomeNetFlowModel(this)//流量相关
    private val taskModel = HomeMainHeaderTaskModel(this)//头部任务
    private val stepModel = NewHomeStepModel(this)//计步数据logic
    private val signModel = RandomTxModel(this)//签到
    private val withdrawInfoModel = WithdrawMoneyModel(this)//提现信息
    private val verifyModel = ExchangeModel(this)//易盾验证
    private val accountModel = AccountModel(this)//绑定账户
    private val withdrawModel = WithdrawModel(this)//提现
    private val goldModel = SignRemindSubsidyModel(this)//补贴
    private val baiYuanModel = BaiYuanActivityModel(this)//百元活动
    /**
     * Unlike the other models, it reports straight to goldListener, so completeTask results never
     * pass through this class.
     */
    private val taskCompleteModel = HomeAdModel(goldListener)
    /**
     * Its coinLiveData is observed in the init block, which turns each emitted result into a
     * GoldBean of type 3.
     */
    private var withdrawViewModel = WithdrawCoinViewModel()
    private var listTaskModel = TaskRewardModel(this)//任务列表
    private var payModel = WithdrawRequestModel(this)
    private val userInfoModel = StatusModel(this)
    private var reminderModel = RedPacketModel(this)
    private var deviceModel = TakeDoubleRedModel(this)

    /**
     * Its results arrive at onNewerSignInWithdrawResult or onNewerSignInWithdrawError, and both
     * end in fragment.handleSignInWithdraw.
     */
    private var withdrawRequestModel = NewerSignInWithdrawModel(this)
    private var signDayModel = NewerSecondSignInWithdrawInfoModel(this)

    /**
     * True when the activity is finishing or already destroyed; onRequestSuccess checks it to drop
     * replies for a screen that is going away.
     */
    private fun isActivityFinishing(): Boolean {
        return activity is Activity && activity.isFinishing || activity.isDestroyed
    }

    fun getStepView(): NewHomeStepView {
        return view
    }

    fun getView(): View? {
        return view.getRootView()
    }

    fun loadUserInfo() {
        userInfoModel.request()
    }

    fun bindDevice(did: String) {
        deviceModel.requestTakeDoubleRed(did)
    }

    /**
     * coinTypeZeroModel is declared further down. Properties start up in declaration order, but
     * this method only runs after construction, so the field is set by then.
     */
    fun receiveTaskGold(taskId: String) {
        coinTypeZeroModel.receiveGold(taskId)
    }

    fun restoreState(bundle: Bundle?) {
        view.onCreate(bundle)
    }

    /**
     * Passes the flag and bean through unchanged; the error path calls the same fragment method
     * with false and null.
     */
    override fun onNewerSignInWithdrawResult(b: Boolean?, bean: NewerSignInWithdrawResultBean?) {
        fragment.handleSignInWithdraw(b, bean)
    }

    /**
     * 上报ECPM
     */
    fun reportEcpm(ecpm: String) {
        // The gold granted for the reported value comes back through ecpmModel's callback. It is
        // tagged type 2, and lastOne is taken from isLastHeaderTask at the moment the reply
        // arrives.
        ecpmModel.requestGold(ecpm)
    }

    fun loadSignDay(day: String) {
        signDayModel.requestWithdrawInfo(day)
    }

    override fun onTakeDoubleRedSuccess(bean: TakeDoubleRedBean?) {
        ToastHelper.showToast("新人红包已翻倍")
        fragment.showWithdrawFragment(true)
    }

    fun loadWithdrawInfo() {
        withdrawInfoModel.withdrawMoney()
    }

    /**
     * 刷新Step view
     */
    fun refreshStepView() {
        view.onStart()
    }

    fun bindAccount(account: String?, name: String?) {
        accountModel.bindAccount(uid, account, name)
    }

    fun requestWithdraw(money: String, type: String, withdraw_id: String, prepay: String) {
        withdrawRequestModel.withdraw(money, type, withdraw_id, prepay, "2")
    }

    fun requestCaptcha() {
        verifyModel.requestCaptcha()
    }

    /**
     * Shows the message only when it is non-empty, then lets the fragment reset the new-user flow
     * in either case.
     */
    override fun onTakeDoubleRedFailed(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
        fragment.resetNewUserFlow()
    }

    fun completeTask(taskId: String) {
        taskCompleteModel.completeTask(uid, taskId)
    }

    override fun onNewerSignInWithdrawError(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
        fragment.handleSignInWithdraw(false, null)
    }

    fun selectTask(mListBean: HomeTask.DataBean.ListBean) {
        listTaskModel.requestRewardByRule(mListBean)
    }

    /**
     * 获取签到数据
     */
    fun loadSignData() {
        signModel.requestRandomTx()
    }

    fun loadReminder() {
        reminderModel.requestRedPacket()
    }

    fun onBindFailed(errMsg: String) {
        ToastHelper.showToast(errMsg)
    }

    /**
     * 请求签到补贴
     */
    fun loadGold() {
        goldModel.requestSubsidy(uid)
    }

    /**
     * Unlike onNewerSignInWithdrawError, this shows the message without checking whether it is
     * empty.
     */
    override fun onWithdrawFailed(errMsg: String) {
        ToastHelper.showToast(errMsg)
        fragment.handleWithdrawResult(false, null)
    }

    /**
     * 显示 Step view
     */
    fun showStepView() {
        view.onResume()
    }

    /**
     * The message is not used; the fragment rechecks the step reward instead.
     */
    override fun onTaskRewardFailed(errMsg: String) {
        fragment.checkStepReward()
    }

    /**
     * 重置view
     */
    fun resetView() {
        view.onHomeVisible()
    }

    /** The user's status (StatusModel) came: a gold refresh, which passes 0 to cancelStepTask. */
    override fun onSuccess(statusCode: Int, body: String?) {
        fragment.cancelStepTask(0)
    }

    fun payWithdraw(
        pay_type: String,
        prepay: String,
        rule_id: String,
        money: String,
        withdraw_id: String, type: String
    ) {
        payModel.requestWithdraw(pay_type, prepay, rule_id, money, withdraw_id, type)
    }

    /**
     * A non-empty message is shown, and the fragment always falls back to its home flow.
     */
    override fun onError(errMsg: String?) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
        fragment.goHomeFlow()
    }

    /**
     * Only five request types get any handling here; a failure of any other type, such as header
     * tasks or flow rewards, does nothing. The branches are checked in order, so the first
     * matching type wins.
     */
    override fun onRequestFailed(message: String?, requestType: Int) {
        // The view gets the message as it came, which may be null.
        if (requestType == stepModel.dataRequestType) {
            view.onDataLoadFailed(message)
        } else if (requestType == signModel.requestType) {
            ToastUtils.postShortFormat(message)
        } else if (requestType == verifyModel.requestType) {
            EventBus.getDefault().post(YiDunVerifyEvent(false))
        } else if (requestType == accountModel.requestType) {
            // The message defaults to empty so subscribers never see null, and the false flag
            // marks the binding as failed.
            val event = YiDunPhoneVerifyEvent(false)
            event.message = message ?: ""
            EventBus.getDefault().post(event)
        } else if (requestType == withdrawModel.requestType) {
            val event = WithdrawResultEvent()
            event.result = false
            event.message = message ?: ""
            EventBus.getDefault().post(event)
        }
    }

    override fun onTaskRewardSuccess(bean: HomeTask.DataBean.ListBean?) {
        fragment.handleRecordTask(bean)
    }

    override fun onSuccess(bean: TakeRedPacketBean?) {
        ToastHelper.showToast("新人红包已到账\n可提现")
        fragment.showWithdrawFragment(true)
    }

    fun showHeader() {
        view.onShowFragment()
    }

    // 请求进行中时不重复发起，收到结果后复位
    private var isRequesting = false

    /**
     * Calls are ignored while a poll is outstanding. The flag is cleared only in onRtaTarget, so
     * the next start waits for that result.
     */
    fun startPolling() {
        if (isRequesting) {
            return
        }
        isRequesting = true
        pollHelper?.start()
    }

    fun loadBaiYuan() {
        baiYuanModel.requestActivity(uid)
    }

    fun loadWithdrawCoin() {
        // The result does not come back through a callback here but through coinLiveData, which
        // the init block observes.
        withdrawViewModel.requestRandomCoin("", "")
    }

    /**
     * Wraps goldListener so each gold result from receiveGold is tagged type 0 before it is passed
     * on. A null bean is forwarded as null, and errors pass through unchanged.
     */
    private val coinTypeZeroModel = HomeSettingsModel(object : CaptchaCallback {
        override fun onGoldError(errMsg: String?) {
            goldListener.onGoldError(errMsg)
        }

        override fun onGoldResult(goldBean: GoldBean?, message: String?) {
            goldBean?.also {
                it.type = 0
            }
            goldListener.onGoldResult(goldBean, message)
        }
    })

    /**
     * The same wrapper as coinTypeZeroModel, but it tags type 1; receiveTypedTaskGold uses it.
     */
    private val coinTypeOneModel = HomeSettingsModel(object : CaptchaCallback {
        override fun onGoldError(errMsg: String?) {
            goldListener.onGoldError(errMsg)
        }

        override fun onGoldResult(goldBean: GoldBean?, message: String?) {
            goldBean?.also {
                it.type = 1
            }
            goldListener.onGoldResult(goldBean, message)
        }
    })

    /**
     * Tags type 2 and copies isLastHeaderTask into lastOne when the reply arrives. The flag
     * therefore reflects the newest header-task list, not the one that was current when reportEcpm
     * was called.
     */
    private val ecpmModel = GoldModel(object : CaptchaCallback {
        override fun onGoldError(errMsg: String?) {
            goldListener.onGoldError(errMsg)
        }

        override fun onGoldResult(goldBean: GoldBean?, message: String?) {
            goldBean?.also {
                it.type = 2//头部任务添加金币
                it.lastOne = isLastHeaderTask
            }
            goldListener.onGoldResult(goldBean, message)
        }
    })

    /**
     * Also tags type 2, but leaves lastOne as the bean carried it.
     */
    private var deviceBindModel = AddGoldDetailModel(object : CaptchaCallback {
        override fun onGoldError(errMsg: String?) {
            goldListener.onGoldError(errMsg)
        }

        override fun onGoldResult(goldBean: GoldBean?, message: String?) {
            goldBean?.also {
                it.type = 2
            }
            goldListener.onGoldResult(goldBean, message)
        }
    })

    var canShowGuide = false

    /**
     * Nothing is sent if either value is null or empty. The outcome is posted as a
     * WithdrawResultEvent from the withdrawModel branches of onRequestSuccess and onRequestFailed.
     */
    fun submitWithdraw(money: String?, type: String?) {
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(type)) {
            withdrawModel.withdraw(uid, money, type)
        }
    }

    fun onMessage(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
    }

    fun clearView() {
        view.onPause()
    }

    var currentIndex = -1
    private var isLastHeaderTask = false

    /**
     * Created with this presenter; since the field is nullable, startPolling reaches it through a
     * safe call.
     */
    private var pollHelper: PollHelper? = PollHelper(this)

    /**
     * Clears isRequesting before handing the bean to the fragment, so checkRtaTarget can start a
     * new poll straight away.
     */
    fun onRtaTarget(bean: RtaIsTargetBean?) {
        isRequesting = false
        fragment.checkRtaTarget(bean)
    }

    override fun onNewerSecondSignInWithdrawInfo(bean: NewerSecondSignInWithdrawInfoBean?) {
        fragment.updateWithdrawInfo(bean)
    }

    override fun onRequestSuccess(data: Any?, requestType: Int) {
        // While the activity is finishing or destroyed, every reply of any type is dropped,
        // including the event posts further down.
        if (isActivityFinishing()) {
            return
        }
        // The step data reply also schedules the header-task request 300 ms later, even when the
        // data is not a list. Header tasks therefore reload after each home refresh.
        if (requestType == stepModel.dataRequestType) {
            if (data is List<*>) {
                Log.e("devtag", "刷新首页数据---")
                view.updateHomeData(data)
                fragment.onHomeDataRefreshed()
            }
            MainHandler.postDelayed(object : DelayTask() {
                override fun run() {
                    loadHeaderTask()
                }
            }, 300L)
        } else if (requestType == stepModel.timeRequestType) {
            if (data != null) {
                // The value is multiplied by 1000; for example, 45 becomes 45000L. The request
                // type is passed along with it.
                countdownCallback?.onTimerUpdate((data as Int) * 1000L, requestType)
            }
        } else if (requestType == taskModel.requestType) {
            if (data is List<*>) {
                @Suppress("UNCHECKED_CAST")
                val list = data as List<MainHeaderTaskBean?>
                // Each matching bean overwrites the flag, so with several matches the last one
                // decides. If none matches, the flag keeps its earlier value. For example,
                // remain_num 1 gives true and 2 gives false.
                for (bean in list) {
                    // 记录该头部任务是否只剩最后一次
                    if (bean != null && bean.type == "lmkhb") {
                        isLastHeaderTask = bean.remain_num == 1
                    }
                }
                view.updateHeaderTasks(list)
            }
        } else if (requestType == rewardModel.getSignType()) {
            if (data is SignRewardBean) {
                view.onSignRewardReceived(data)
            }
        } else if (requestType == rewardModel.getFlowRewardType()) {
            if (data is FlowRewardBean) {
                view.onFlowReward(data)
                // Both stored counters go back to zero once the reward is shown, so the next flow
                // count starts fresh.
                SpUtils.put("KEY_FLOW_REWARD_GOLD", 0.0)
                SpUtils.putLong("KEY_FLOW_COUNT", 0L)
            }
        } else if (requestType == signModel.requestType) {
            // The random withdraw offer came: the home shows its dialog.
            fragment.showRandomTxDialog()
        } else if (requestType == withdrawInfoModel.getRequestType()) {
            if (data is HomeWithdrawMoneyInfo) {
                view.onWithdrawInfo(data)
            }
        } else if (requestType == verifyModel.requestType) {
            if (data is YiDunVerifyBean) {
                EventBus.getDefault().post(YiDunVerifyEvent(data.isResult))
            }
        } else if (requestType == accountModel.requestType) {
            EventBus.getDefault().post(YiDunPhoneVerifyEvent(true))
        } else if (requestType == withdrawModel.requestType) {
            if (data is WithdrawResult) {
                val event = WithdrawResultEvent()
                event.withdrawResult = data
                event.result = true
                EventBus.getDefault().post(event)
            }
        } else if (requestType == goldModel.getRequestType()) {
            // On a subsidy reply, the current user info is marked so sign tips show, a tip with
            // the granted gold appears, and the new gold total is saved as a string.
            if (data is GoldBean) {
                val userInfo: NewHomeMainUserInfo? = getStepView().getCurrentUserInfo()
                val userInfoData = userInfo?.data
                userInfoData?.setSign_tips(true)
                RiskTipsHelper.showTip(activity, "恭喜获得${data.gold}金币补贴！")
                SpUtils.putString("KEY_USER_GOLD", "${data.user_gold}")
            }
            // Posted for every subsidy reply, even when the data is not a GoldBean.
            EventBus.getDefault().post(GoldUpdateEvent())
        } else if (requestType == baiYuanModel.getRequestType() && data is BaiYuanListBean) {
            EventBus.getDefault().post(BaiYuanTKEvent(data))
        }
    }

    /** The models that report as a ModelListener (flow, withdraw info, subsidy, BaiYuan) go the same way. */
    override fun onSuccess(data: Any?, requestType: Int) {
        // Forwards to onRequestSuccess, so both listener styles share one dispatch and the
        // finishing check.
        onRequestSuccess(data, requestType)
    }

    /**
     * Likewise routes errors into the type dispatch of onRequestFailed.
     */
    override fun onError(errMsg: String?, requestType: Int) {
        onRequestFailed(errMsg, requestType)
    }

    /** The day's sign-in withdraw info failed: the message is shown. */
    override fun onNewerSecondSignInWithdrawInfoFailed(errMsg: String) {
        onMessage(errMsg)
    }

    fun verifyCaptcha(validate: String, captcha_id: String) {
        verifyModel.verify(validate, captcha_id)
    }

    /** The user's status request failed (StatusModel). */
    override fun onFail(statusCode: Int, errMsg: String?) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
    }

    fun loadHeaderTask() {
        taskModel.requestHeaderTasks(uid)
    }

    fun receiveTypedTaskGold(taskId: String, type: String) {
        coinTypeOneModel.receiveTypedGold(taskId, type)
    }

    /**
     * A new model is created on each call, and the callback gets the result directly; this
     * presenter keeps nothing.
     */
    fun requestByType(type: String, callBack: DataCallback<BaseRequestModel>) {
        RequestTypeModel(callBack).requestByType(type)
    }

    fun stopStepView() {
        view.onHideFragment()
    }

    fun addGoldDetail(did: String) {
        deviceBindModel.addGoldDetail(uid, did)
    }

    /**
     * The index is sent as a decimal string, so 3 becomes "3". The reply returns through
     * onRequestSuccess under the sign type.
     */
    fun requestReward(index: Int) {
        rewardModel.requestSign(uid, "" + index)
    }

    fun destroyView() {
        view.release()
    }

    /**
     * Passes true and the result to the same fragment method that onWithdrawFailed calls with
     * false and null.
     */
    override fun onWithdrawSuccess(result: WithdrawResult?) {
        fragment.handleWithdrawResult(true, result)
    }

    fun loadStepData() {
        stepModel.loadData(uid)
    }

    /**
     * Runs after every property above has been set up, so goldListener and the models are ready.
     * Using the fragment as the lifecycle owner ties delivery to the fragment's lifecycle.
     */
    init {
        withdrawViewModel.coinLiveData.observe(fragment) { bean ->
            val goldBean = GoldBean()
            goldBean.type = 3
            // Each missing field falls back to zero, empty or false, so goldListener never gets a
            // null field from this path.
            goldBean.gold = bean.gold ?: 0
            goldBean.user_gold = bean.userGold ?: 0
            // userMoney arrives as a string: "1.5" becomes 1.5, while null or a string that does
            // not parse becomes 0.0.
            goldBean.user_money = bean.userMoney?.toDoubleOrNull() ?: 0.0
            goldBean.detx_text = bean.detx_text ?: ""
            goldBean.btn_text = bean.btn_text ?: ""
            goldBean.reward_text = bean.reward_text ?: ""
            goldBean.is_finish = bean.isFinish ?: false

            goldListener.onGoldResult(goldBean, "")
        }
    }

}
