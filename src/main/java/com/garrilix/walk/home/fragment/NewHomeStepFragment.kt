package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.GoldChangeEvent
import com.garrilix.common.event.SignInEvent2
import com.garrilix.common.event.SignShowClickEvent
import com.garrilix.common.event.SignTaskEvent
import com.garrilix.common.event.SignWithdrawEvent
import com.garrilix.common.event.TaskClickEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.RandomTxDialog
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadListener
import unnamed.AppConfigRequest
import unnamed.CaptchaCallback
import unnamed.DataCallback
import unnamed.DebugLog
import unnamed.GoldRequest
import unnamed.RewardVideoDispatcher
import unnamed.UserManager
import unnamed.VideoRewardCallback

/**
 * 新首页-计步Fragment: the money mode's step home tab. The presenter builds the view (the home
 * list) and the models; this fragment hosts it, shows the reward videos, the random withdraw
 * dialog and the withdraw sheet, and continues the home's flow after each.
 */
class NewHomeStepFragment : Fragment(), VideoRewardCallback, CaptchaCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every call goes through ?., so it does
     * nothing while the fragment has no view.
     */
    var captchaPresenter: NewHomeStepPresenter? = null
    /** The popup on top of the home, if any (dismissed after a reward). */
    var popupView: BasePopupView? = null
    /** The task row the user runs. */
    var homeTask: HomeTask.DataBean.ListBean? = null
    var guideShown = false
    /**
     * Cleared at each end of a home flow: goHomeFlow, cancelStepTask, resetNewUserFlow,
     * handleWithdrawResult and onHomeDataRefreshed.
     */
    var isLoading = false
    /** The position of the last rewarded video (NewHomeStepCaptchaCallback). */
    var currentStep2 = 0
    /** The sign-in card of the header's "signed" task (onSignData). */
    private var signData: SignInDataHomeBean? = null
    private var visibleState = true
    /** The did of the last gold shown: its doubling video asks Gold/double for it. */
    private var goldDid: String? = null
    /** The limited-time activity's sign-up opens the quiz (AnswerQYActivity) through it. */
    private val bmActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    companion object {
        /**
         * Whether the home flow may open the withdraw sheet with the step animation: set once the
         * withdraw guide's video is over (applyDefaultFlag), cleared by the home's next gold rise.
         */
        private var flag = false

        @JvmStatic
        fun isWithdrawEnabled(): Boolean = flag

        @JvmStatic
        fun getFlag(): Boolean = flag

        @JvmStatic
        fun setFlag(value: Boolean) {
            flag = value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment, not just the view, so events also come while the view
        // is gone. Each handler therefore checks activity or captchaPresenter first.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistered before super so that no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each view gets a new presenter, so the loads in onViewCreated run again whenever the
        // view is recreated.
        val presenter = NewHomeStepPresenter(requireActivity(), this, this, this)
        captchaPresenter = presenter
        presenter.restoreState(savedInstanceState)
        return presenter.getView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        captchaPresenter?.let {
            it.loadStepData()
            it.loadWithdrawInfo()
            it.loadUserInfo()
            it.startPolling()
        }
    }

    override fun onStart() {
        super.onStart()
        captchaPresenter?.refreshStepView()
    }

    override fun onResume() {
        super.onResume()
        captchaPresenter?.showStepView()
    }

    override fun onPause() {
        super.onPause()
        captchaPresenter?.clearView()
    }

    override fun onStop() {
        super.onStop()
        captchaPresenter?.stopStepView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires only on show and hide transactions, not on resume, so a tab switch
        // refreshes the header here.
        if (!hidden) captchaPresenter?.showHeader()
        // the home's guide lies over the whole page: it goes with the tab (and comes back with it)
        if (hidden && GuideMainUtils.getGuideShowing()) {
            GuideMainUtils.getCurrentGuide()?.ఉ(false)
            GuideMainUtils.setGuideShowing(false)
        }
    }

    override fun onDestroyView() {
        // The view is torn down before the field is cleared. Nulling it makes later events and
        // posted actions skip the presenter instead of touching a dead view.
        captchaPresenter?.destroyView()
        captchaPresenter = null
        super.onDestroyView()
    }

    /** Runs the action on the main thread once the view is there. */
    fun postRunnable(action: () -> Unit) {
        // view is null before onCreateView and after onDestroyView; the action is then dropped,
        // not queued.
        view?.post { action() }
    }

    /** Shows a reward video; its reward goes out as the event of its type (RewardVideoDispatcher). */
    fun showRewardVideo(param: RewardVideoParam) {
        // Without an activity nothing is shown, so no reward follows.
        val activity = activity ?: return
        val dispatcher = RewardVideoDispatcher(activity, param.type)
        dispatcher.setTaskInfo(param.position, param.taskId, param.did)
        dispatcher.setCallback(NewHomeStepCaptchaCallback(param, this))
        BestInterFullRewardAdPresenter.getInstance(activity)
            .showAd(activity, dispatcher.title, AdLoadListener(dispatcher))
    }

    /** The task row's reward came: it is the task run now, and the list shows its new state. */
    fun handleRecordTask(bean: HomeTask.DataBean.ListBean?) {
        homeTask = bean
        captchaPresenter?.loadStepData()
    }

    fun applyDefaultFlag() {
        setFlag(true)
    }

    /** A dialog of the home closed: the home goes on (withdraw info and the header again). */
    fun goHomeFlow() {
        isLoading = false
        captchaPresenter?.loadWithdrawInfo()
        captchaPresenter?.loadHeaderTask()
    }

    /** The nine-cell lottery closed with a result: its video position, then the home goes on. */
    fun applyLotteryResult(code: Int) {
        // The code is only logged; every result continues the same way.
        DebugLog.debug("NewHomeStepFragment", "lottery result $code")
        goHomeFlow()
    }

    fun setVisibleState(visible: Boolean) {
        visibleState = visible
    }

    fun onRandomTxDialogDismissed() {
        captchaPresenter?.loadStepData()
    }

    /** Shows the random withdraw dialog (首页随机提现弹窗) once its offer (Withdraw/randomTx) came. */
    fun showRandomTxDialog() {
        val activity = activity ?: return
        // popupView keeps the dialog so that a later reward can dismiss it.
        popupView = XPopup.Builder(activity).asCustom(RandomTxDialog(activity, RandomTxDialogCallback(this))).show()
    }

    /** A step reward task is over: 0 the gold refresh, 2 the RTA dialog. */
    fun cancelStepTask(type: Int) {
        // The type is only logged; every type ends the same way.
        DebugLog.debug("NewHomeStepFragment", "cancelStepTask $type")
        isLoading = false
    }

    fun handleSignInWithdraw(success: Boolean?, bean: NewerSignInWithdrawResultBean?) {
        // A null result counts as a failure; the home flow goes on either way.
        if (success == true) captchaPresenter?.loadStepData()
        goHomeFlow()
    }

    /** The withdraw sheet (提现弹窗), over the home. */
    fun showWithdrawFragment(newUser: Boolean) {
        val activity = activity ?: return
        val fragment = WithdrawFragment.getInstance()
        // The listener is set before show, so even an immediate dismiss reaches it.
        fragment.setDismissListener(NewHomeStepWithdrawFinishListener())
        fragment.show(activity.supportFragmentManager)
    }

    fun resetNewUserFlow() {
        isLoading = false
    }

    fun handleWithdrawResult(success: Boolean, result: WithdrawResult?) {
        // Only a success changes the balance, so the withdraw info is reloaded only then.
        // isLoading clears either way.
        if (success) captchaPresenter?.loadWithdrawInfo()
        isLoading = false
    }

    fun checkStepReward() {
        captchaPresenter?.loadStepData()
    }

    /** The RTA target answer: a target who has not withdrawn yet gets the target withdraw dialog. */
    fun checkRtaTarget(bean: RtaIsTargetBean?) {
        val activity = activity
        // No activity, no target (a null answer counts as none) or isRta_is_tx set: no dialog, and
        // the home flow just goes on.
        if (activity == null || bean?.is_target != true || AppConfigRequest.appConfig.isRta_is_tx) return goHomeFlow()
        // isZfb_rta_switch picks the dialog. Only the HomeRtaWithdrawDialog is kept in popupView.
        if (AppConfigRequest.appConfig.isZfb_rta_switch) {
            TargetWithdrawDialog.show(activity, { RtaTargetSuccessCallback(this)(true) }, { RtaTargetSuccessCallback(this)(false) })
        } else {
            popupView = HomeRtaWithdrawDialog.show(activity, successListener = { RtaDialogCallback(this)(true) }, closeListener = { RtaDialogCallback(this)(false) })
        }
    }

    fun updateWithdrawInfo(bean: NewerSecondSignInWithdrawInfoBean?) {
        captchaPresenter?.loadWithdrawInfo()
    }

    fun onHomeDataRefreshed() {
        isLoading = false
    }

    // ---- the home's rows ----

    /**
     * A header reward (步数奖励, 金币/零门槛红包, the step count's random coin): first its red-packet
     * dialog, whose button plays the reward video (type 21000); the video's reward comes back as
     * this event from the video, and the reward is fetched: the random coin (Gold/randomCoin), or
     * the header task's gold (Gold/getGold).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent) {
        val activity = activity ?: return
        // The event comes twice: first it opens the dialog, then the video's reward sends it again
        // with isFromVideo set.
        if (!event.isFromVideo) {
            NewYunDongRedDialogFragment.newInstance()
                .showWithTask(activity.supportFragmentManager, "yun_dong_red", event.taskId, event.position, null)
            return
        }
        when (event.position) {
            YunDongEvent.POSITION_RANDOM_COIN -> captchaPresenter?.loadWithdrawCoin()
            // the gold dialog's doubling video: the gold once more (Gold/double), shown as the doubled gold
            YunDongEvent.POSITION_RED_TWICE -> GoldRequest(object : DataCallback<GoldBean> {
                override fun onSuccess(data: GoldBean?, code: Int) = onGoldResult(data, "double")
                override fun onFailure(message: String?, code: Int) = onGoldError(message)
            }).request(UserManager.getInstance().userId, goldDid ?: "", event.taskId ?: "")
            else -> if (!event.taskId.isNullOrEmpty()) captchaPresenter?.receiveTaskGold(event.taskId)
        }
    }

    /**
     * A task row's button: a task not done yet plays its reward video (type 23000), a done one
     * takes its reward (Task/getTaskRed).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskClickEvent(event: TaskClickEvent) {
        val task = event.task as? HomeTask.DataBean.ListBean ?: return
        // A finished row takes its reward at once, without a video.
        if (event.finished) {
            captchaPresenter?.selectTask(task)
            return
        }
        // a red-rain task (rule_id 3) is done on the rain's tab
        if (task.rule_id == 3) {
            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
            return
        }
        // The row is stored before the video so that onTaskRewardEvent can match the reward to it.
        homeTask = task
        showRewardVideo(RewardVideoParam().apply {
            type = 23000
            position = EventCodes.DEFAULT_TASK
            taskId = task.task_id
        })
    }

    /** The task row's video ended with its reward: the task's gold (Gold/addGold). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRewardEvent(event: TaskRewardEvent) {
        val task = homeTask ?: return
        // A reward for any other task is ignored. A null task_id returns without completing the
        // task.
        if (event.taskId != task.task_id) return
        captchaPresenter?.completeTask(task.task_id ?: return)
    }

    /**
     * The gold (type 1) or the cash red packet (type 2) of the header rose: its animation over the
     * home, which rolls the header's text up to the new value and unlocks it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldChangeEvent(event: GoldChangeEvent) {
        val activity = activity ?: return
        val dialog = QueueDialogFragment.newInstance()
        dialog.setParamWithType(NewHomeStepDialogListener(event.type, this, dialog, event.newValue), event.type)
        // One tag per type, so a gold animation and a red-packet animation can be queued side by
        // side. State loss is allowed because events can come after the state was saved.
        dialog.showAllowingStateLoss(activity.supportFragmentManager, "gold_change_" + event.type)
    }

    /**
     * The header's 签到: the sign-in task dialog with the header's sign-in card; its sign-in
     * withdraws today's money (1: no Alipay bound or the withdraw failed, the withdraw sheet).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignTaskEvent(event: SignTaskEvent) {
        val activity = activity ?: return
        // today is signed: the home answers so (SignShowClickEvent)
        if (signData?.today_finish == true) return EventBus.getDefault().post(SignShowClickEvent())
        GuideHomeHelper.getInstance(activity).showSignInDialog(signData) {
            // Any result other than 1 continues the home flow.
            if (it == 1) showWithdrawFragment(false) else goHomeFlow()
        }
    }

    /** The 每日签到 row (签到提现) is the header's sign-in withdraw. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignWithdrawEvent(event: SignWithdrawEvent) = onSignTaskEvent(SignTaskEvent())

    /** The mine tab's 去签到: the step home comes to the front with its sign-in. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInEvent2(event: SignInEvent2) {
        // The page switch is posted first, then the sign-in is shown. A new SignTaskEvent is
        // passed because the handler does not read its content.
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
        onSignTaskEvent(SignTaskEvent())
    }

    // ---- the view's callbacks (VideoRewardCallback) ----

    /** The floating red packet (首页漂浮红包): its video (type 5000), then a random gold (onContinueEvent). */
    override fun onFloatingClick() {
        showRewardVideo(RewardVideoParam().apply {
            type = ContinueEvent.TYPE_DEFAULT
            position = EventCodes.POSITION_HOME_FLOAT_RED_PACKET
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent) {
        if (event.code == EventCodes.POSITION_HOME_FLOAT_RED_PACKET) captchaPresenter?.loadWithdrawCoin()
    }

    /**
     * The first-start guides' taps (GuideMainUtils): 3 the highlighted 零门槛红包 slot, 4 the
     * withdraw guide's skip; each does what a tap on that header slot does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideTouchEvent(event: GuideTouchEvent) {
        val slot = when (event.state) {
            // the slot order of the header binder's taskBeans, whose index lmkhbIndex is
            3 -> listOf(R.id.task_lay_left_top, R.id.task_lay_left_bottom, R.id.task_lay_right_top, R.id.task_lay_right_bottom)
                .getOrNull(GuideMainUtils.lmkhbIndex)
            4 -> R.id.withdrawMoneyTv
            else -> null
        } ?: return
        // performClick runs the slot's own click handler, so a guide tap and a real tap do the
        // same thing.
        view?.findViewById<View>(slot)?.performClick()
    }

    override fun onThousandsPassClick() {
        showWithdrawFragment(false)
    }

    /** The header's tasks are on screen: the red-packet guide (once; GuideMainUtils keeps that). */
    override fun onHomeReady() {
        val root = view as? ViewGroup ?: return
        // post waits for layout. By the time it runs the tab may be paused or hidden, so the check
        // is done inside.
        root.post {
            if (!isResumed || isHidden) return@post
            GuideMainUtils.showGuide3(root, activity)
            // then the limited-time activity, until it is confirmed or closed
            if (!GuideMainUtils.getGuideShowing() && GuideHomeHelper.isGuideActive())
                GuideHomeHelper.getInstance(requireActivity()).showLimitedActivityDialog(bmActivityLauncher)
        }
    }

    override fun onOpenTask() {
        captchaPresenter?.loadHeaderTask()
    }

    override fun onHeaderTask(item: MainHeaderTaskBean?) {
        captchaPresenter?.loadHeaderTask()
    }

    override fun updateGold(gold: String) {
        captchaPresenter?.loadWithdrawInfo()
    }

    override fun onTaskAction() {
        captchaPresenter?.loadStepData()
    }

    override fun onSignData(signData: Any?, show: Boolean) {
        (signData as? SignInDataHomeBean)?.let { this.signData = it }
        if (show) captchaPresenter?.loadSignData()
    }

    override fun onGoldReward(gold: Int, sign: Boolean) {
        // Zero or negative gold shows no toast.
        if (gold > 0) ToastHelper.showToast("恭喜获得${gold}金币")
    }

    override fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {
    }

    // ---- gold of the tasks (CaptchaCallback) ----

    override fun onGoldResult(goldBean: GoldBean?, message: String?) {
        goldBean ?: return
        // Kept for the doubling video (POSITION_RED_TWICE), which asks by it; each new gold
        // overwrites it.
        goldDid = goldBean.did
        val goldDialog = ShowYDGoldDialogFragment.createInstance()
        goldDialog.setOnActionListener(NewHomeStepGoldActionListener(goldDialog, this))
        // A reward video's gold comes while the video's page covers the home: it shows on the return.
        lifecycleScope.launch {
            // withStarted suspends until the fragment is at least STARTED. The coroutine is
            // cancelled with lifecycleScope on destroy, so the dialog never shows on a destroyed
            // fragment.
            withStarted {
                activity?.let { goldDialog.showWithGold(it.supportFragmentManager, "yd_gold", goldBean, RefreshHomeEvent.POSITION_HOME_MAIN, null) }
            }
        }
        // The reloads do not wait for the dialog; they start at once.
        captchaPresenter?.loadWithdrawInfo()
        captchaPresenter?.loadStepData()
    }

    override fun onGoldError(errMsg: String?) {
        // A null or empty message shows nothing.
        if (!errMsg.isNullOrEmpty()) ToastHelper.showToast(errMsg)
    }
}
