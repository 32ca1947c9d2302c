/*
 * Builds and drives the home step screen: it inflates the layout, registers item binders on a
 * MultiTypeAdapter, and renders the lists the presenter delivers through updateHomeData into
 * dataList. Index 0 of that list is the NewHomeMainUserInfo header. Repeating HomeTimer callbacks
 * count down fields on those items in place, and a bound step service is polled to keep the
 * header's step count current. Lock flags on the header data hold back or delay adapter refreshes
 * while a gold or money change is in progress. onCreate must run first because it inflates the
 * root that every view lookup goes through; release unregisters from EventBus, stops the timers
 * and unbinds the service.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.DialogNoShowEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.GoldChangeEvent
import com.garrilix.common.event.SignShowClickEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.HomeLotteryBinder
import com.garrilix.walk.home.view.binder.HomeMeDividerBinder
import com.garrilix.walk.home.view.binder.HomeSingleImageBinder
import com.garrilix.walk.home.view.binder.HomeTaskCategoryBinder
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder
import com.garrilix.walk.home.view.binder.HomeToolImageBinder
import com.garrilix.walk.home.view.binder.HorizontalImageBinder
import com.garrilix.walk.home.view.binder.AtmTaskBinder
import com.garrilix.walk.home.view.binder.NewHomeDoubleTaskBinder
import com.garrilix.walk.home.view.binder.NewHomeSingleTaskBinder
import com.garrilix.walk.home.view.binder.NewHomeTaskListViewBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.home.view.binder.VideoTaskBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.HomeTimer
import com.garrilix.walk.widget.FloatingWidget
import com.today.step.lib.TodayStepService
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepManager
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigRequest
import unnamed.CaptchaCallback
import unnamed.ClickTrack
import unnamed.DebugLog
import unnamed.DelayTask
import unnamed.EventTracker
import unnamed.HomeStepCallback
import unnamed.MainHandler
import unnamed.SpUtils
import unnamed.StringUtils
import unnamed.VideoRewardCallback
import unnamed.clickWithTrigger

/**
 * Not a View subclass: the host passes the activity, calls onCreate, onResume and release, and
 * places getRootView() itself. Most user actions and reward results are forwarded to listener
 * rather than handled here.
 */
class NewHomeStepView(
    private val activity: Activity,
    private val presenter: NewHomeStepPresenter,
    val listener: VideoRewardCallback
) : PullRefreshLayout.OnRefreshListener, CaptchaCallback, HomeStepCallback {

    /**
     * Log tag for DebugLog calls only.
     */
    private val tag = "HomeStepView"

    /**
     * Backing list shared with the adapter. updateHomeData clears and refills it, and the timers
     * mutate its items in place and notify by position, so positions here must match the
     * adapter's.
     */
    private val dataList = mutableListOf<Any?>()

    private var recyclerView: RecyclerView? = null
    private var rootLayout: RelativeLayout? = null
    private var loadingBar: ProgressBar? = null
    private var emptyView: TextView? = null
    private var refreshLayout: PullRefreshLayout? = null
    private var layoutManager: XLinearLayoutManager? = null
    private var adapter: MultiTypeAdapter? = null

    /**
     * Header currently on screen. updateHomeData replaces it only while canShowGoldAnimation is
     * true, and isNotLocked reads its lock flags.
     */
    private var userInfo: NewHomeMainUserInfo? = null
    /**
     * The shown header's data from before the latest load. It is compared with newUserData to
     * detect a gold or money increase.
     */
    private var oldUserData: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = null
    /**
     * Data of the latest loaded header, kept even when userInfo is not swapped to it.
     */
    private var newUserData: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = null
    /**
     * Ticks VideoTaskInfo remain_time values; taskTimer ticks task countdown values.
     */
    private var videoTimer = HomeTimer()
    private var taskTimer = HomeTimer()
    //现金红包倒计时
    private var hbTimer = HomeTimer()
    //步数轮询
    private var stepTimer = HomeTimer()
    /**
     * Step count from the service plus AppConstants.STEP_OFFSET. It is copied onto the header item
     * whenever the header is replaced or the count changes.
     */
    private var stepSum: Int = 0
    private var animationLayout : LinearLayout? = null
    /**
     * Floating icons whose images come from pfhb_icon and cgpfrk_icon in the header data.
     */
    private var floatingWidget: FloatingWidget? = null
    private var thousandsPassWidget:FloatingWidget? = null
    private var feedbackImage:ImageView? = null
    /**
     * Set when the service connects. stepConnection is kept so release can unbind the same
     * connection object.
     */
    private var stepService: ISportStepInterface? = null
    private var stepConnection: ServiceConnection? = null
    /**
     * Header parsed from the latest list. It becomes userInfo only when gold animation is allowed.
     */
    private var newUserInfo:NewHomeMainUserInfo?=null

    companion object {
        //重新加载首页的标记 (the withdraw sheet's gold dialog sets it; the next onResume reloads)
        var needRefresh = false
        /**
         * Read together with NewHomeStepFragment.isWithdrawEnabled() when money rises. When both
         * are true, the flag is reset instead of posting a GoldChangeEvent of type 1.
         */
        var canShowStepAnimation = true
        /**
         * When false, updateHomeData keeps the previous header on screen and skips the lock and
         * GoldChangeEvent logic. onDialogResumeEvent sets it from the event.
         */
        @JvmField
        var canShowGoldAnimation = true

        /** Whether the home may animate its gold now (the withdraw sheet and the gold dialog ask and set it). */
        @JvmStatic
        fun getCanShowGoldAnimation(): Boolean = canShowGoldAnimation

        /**
         * Writes the same shared flag that updateHomeData and onDialogResumeEvent read.
         */
        @JvmStatic
        fun setCanShowGoldAnimation(show: Boolean) {
            canShowGoldAnimation = show
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        adapter = MultiTypeAdapter()
        adapter?.let {
            it.register(
                NewHomeMainUserInfo::class.java,
                NewMainStepItemViewBinder(activity, this)
            )
            it.register(HomeSingleImageTask::class.java, HomeSingleImageBinder())
            it.register(NewHomeSingleTask::class.java, NewHomeSingleTaskBinder())
            // The double-task binder needs a FragmentActivity, so it is registered only when the
            // host is one.
            if (activity is FragmentActivity) {
                it.register(
                    NewHomeDoubleTask::class.java, NewHomeDoubleTaskBinder(activity)
                )
            }
            it.register(HomeLotteryTask::class.java, HomeLotteryBinder())
            it.register(HomeImageTask::class.java, HorizontalImageBinder())
            it.register(HomeToolImageTask::class.java, HomeToolImageBinder {
                openTaskPage()
            })
            it.register(HomeMeDivider::class.java, HomeMeDividerBinder())
            it.register(HomeTaskCategoryTitle::class.java, HomeTaskCategoryBinder())
            it.register(VideoTaskInfo::class.java, VideoTaskBinder())
            it.register(ATMTaskInfo::class.java, AtmTaskBinder())
            // Task rows and the task list both receive this view as their callback. The rows use
            // EventCodes.HOME_TASK_TYPE with 0 as their second argument.
            it.register(
                HomeTask.DataBean.ListBean::class.java,
                HomeTaskItemViewBinder(EventCodes.HOME_TASK_TYPE, 0, this)
            )
            it.register(
                HomeTask::class.java,
                NewHomeTaskListViewBinder(EventCodes.HOME_TASK_TYPE, this)
            )
        }

        recyclerView = rootLayout?.findViewById(R.id.recycler_view)
        emptyView = rootLayout?.findViewById(R.id.empty_view)
        loadingBar = rootLayout?.findViewById(R.id.loading_bar)
        refreshLayout = rootLayout?.findViewById(R.id.pull_refresh_layout)
        animationLayout = rootLayout?.findViewById(R.id.animationLay)
        feedbackImage = rootLayout?.findViewById(R.id.feedback_iv)
        layoutManager = XLinearLayoutManager(activity)
        layoutManager?.let {
            it.orientation = RecyclerView.VERTICAL
            recyclerView?.layoutManager = layoutManager
        }
        // No item animator, so the per-second notifyItemChanged calls from the timers redraw rows
        // without running a change animation each tick.
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        emptyView?.setOnClickListener(object : View.OnClickListener {
            @ClickTrack
            override fun onClick(view: View?) {
                if (ClickUtils.isFastClick()) {
                    onRetryClick()
                }
            }
        })
        // Pull-to-refresh calls onRefresh below; the spinner is cleared in updateHomeData or
        // onDataLoadFailed.
        refreshLayout?.setOnRefreshListener(this)

        floatingWidget = rootLayout?.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener(object : View.OnClickListener {
            @ClickTrack
            override fun onClick(v: View?) {
                // The floating icon's behaviour is left entirely to the listener.
                listener.onFloatingClick()
            }
        })
        //白鸢引导布局
        animationLayout?.setOnClickListener(object : View.OnClickListener {
            @ClickTrack
            override fun onClick(v: View?) {
                val intent = Intent(activity, CashRedEnvelopeActivity::class.java)
                activity.startActivity(intent)
            }
        })
        // Click handling for this widget is attached through clickWithTrigger.
        thousandsPassWidget = rootLayout?.findViewById(R.id.fw_thousands_yuan_pass)

        //千元通行证
        thousandsPassWidget?.clickWithTrigger {
            // Logs the click twice, the second time with a user-type value. isOld() is compared
            // with true, so a null result counts as 新用户数.
            EventTracker.getInstance().onEvent(AppConstants.appContext, "homepg_1000yuanicon_click")
            EventTracker.onEventValue(
                AppConstants.appContext,
                "1000yuan-icon-click",
                "1000yuan-icon-click-usertype",
                (if (AppConfigRequest.appConfig.userData.isOld() == true) "老用户数" else "新用户数")
            )
            listener.onThousandsPassClick()
        }

        // kf_url is read from the shown header at click time. updateHomeData shows or hides this
        // image based on the same field, and the page opens only when the URL is non-empty.
        feedbackImage?.clickWithTrigger {
            Log.e("tianle", "url:"+getCurrentUserInfo()?.data?.kf_url)
            if (ClickUtils.isFastClick()) {
                if(!TextUtils.isEmpty(getCurrentUserInfo()?.data?.kf_url)) {

                    val intent = Intent(activity, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", getCurrentUserInfo()?.data?.kf_url)
                    bundle.putString("Task", "H5")
                    bundle.putString("Title", "意见反馈")
                    bundle.putBoolean("isShowClose", true)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Every tick lowers remain_time by one on each VideoTaskInfo that has data and a positive
     * value, so a value of 3 reaches 0 after three ticks and then stays. The decrement happens
     * even while locked; only the row refresh is skipped, so the row shows the current value on
     * its next redraw.
     */
    private fun startVideoTimer() {
        videoTimer.start( 0, 1100) {
            adapter?.let { itAdapter ->
                if (dataList.isNotEmpty()) {
                    val size = dataList.size
                    for (index in 0 until size) {
                        val item = dataList[index]
                        if (item is VideoTaskInfo && item.data != null) {
                            val remain_time = item.data.remain_time
                            if (remain_time > 0) {
                                val time = remain_time - 1
                                item.data.remain_time = time
                                if (isNotLocked()) {
                                    itAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same countdown as the video timer, applied to task rows' countdown. These rows are notified
     * even while the header is locked.
     */
    private fun startTaskTimer() {
        val action = {
            adapter?.let { itAdapter ->
                if (dataList.isNotEmpty()) {
                    val size = dataList.size
                    for (index in 0 until size) {
                        val item = dataList[index]
                        if (item is HomeTask.DataBean.ListBean) {
                            if (item.countdown > 0) {
                                val time = item.countdown - 1
                                item.countdown = time
                                itAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
            Unit
        }
        taskTimer.start(0, 1100, action)
    }

    /**
     * A failed gold request is only logged; the screen is left as it was.
     */
    override fun onGoldError(errMsg: String?) {
        DebugLog.error(tag,"errMsg = $errMsg")
    }

    /**
     * Each tick lowers every header task's times and the header's yundong_red_time by one while
     * they are positive. The header row at that index is refreshed only if something changed and
     * no lock is set.
     */
    private fun startHbTimer() {
        hbTimer.start(0,1100) {
            adapter?.let { itAdapter ->
                if (dataList.isNotEmpty()) {
                    val size = dataList.size
                    // Declared outside the item loop, so once set by one header it also stays true
                    // for any later header item in the same tick.
                    var needRfresh:Boolean = false
                    for (index in 0 until size) {
                        val item = dataList[index]
                        if (item is NewHomeMainUserInfo) {
                            var userInfo: NewHomeMainUserInfo = item;

                            val taskBeanList = userInfo.taskBeanList
                            if(null!=taskBeanList){
                                val size1 = taskBeanList.size
                                for (index1 in 0 until size1) {
                                    val headerItem = taskBeanList[index1]
                                    if(headerItem !=null){
                                        var times = headerItem.times

                                        if(times>0){
                                            times = times - 1
                                            headerItem.times = times
                                            needRfresh = true
                                        }
                                    }
                                }
                            }

                            // Missing data or a missing yundong_red_time reads as 0, so nothing is
                            // decremented.
                            var red_time = userInfo.data?.yundong_red_time ?: 0
                            var timeHb:Int  = 0
                            if(red_time>0){
                                timeHb = red_time - 1
                                userInfo.data?.yundong_red_time = timeHb
                                needRfresh = true
                            }

                            if(needRfresh){
                                if(isNotLocked()) {
                                    itAdapter.notifyItemChanged(index)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Called from updateHeaderTasks once header tasks are stored on a non-null userInfo.
     */
    fun onHomeReady(){
        listener.onHomeReady()
    }

    fun onHomeVisible() {
    }

    /**
     * Posted to the bar's message queue, so the hide runs after the work already queued on the UI
     * thread rather than immediately.
     */
    private fun hideLoadingBarLater(){
        loadingBar?.post { loadingBar?.visibility = View.GONE }
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    private fun openTaskPage(){
        listener.onOpenTask()
    }

    override fun onSignTask(task: HomeSignTask?) {
    }

    /** The header's 规则: the config's rules page, as the other 规则 buttons open it. */
    override fun onHelpClick() {
        WebViewActivity.openUrl(activity, AppConfigRequest.appConfig?.ctivity_rules_link, "规则", false)
    }

    override fun onHeaderTask(item: MainHeaderTaskBean?) {
        listener.onHeaderTask(item)
    }

    /**
     * A null bean or gold value is passed on as "0".
     */
    override fun onGoldResult(data: GoldBean?, action: String?) {
        listener.updateGold("${data?.gold ?: 0}")
    }

    override fun onTaskAction() {
        listener.onTaskAction()
    }

    /**
     * Posts TabConfigEvent before reloading so tab configuration is refreshed together with the
     * home data.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())
        presenter.loadStepData()
    }

    /**
     * Same reload as reloadHomeData, but it also hides the loading bar and empty view first so the
     * retry starts from a clean screen.
     */
    fun onRetryClick() {
        hideLoadingBarLater()
        hideEmptyView()
        GuideMainUtils.lmkhbIndex = -1
        presenter.loadStepData()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateHomeData(list: List<Any?>?) {
        hideLoadingBarLater()
        needRefresh = false
        refreshLayout?.setRefreshing(false)
        adapter?.let { itAdapter ->
            if (list != null && list.isNotEmpty()) {
                // Header tasks arrive separately through updateHeaderTasks. The current ones are
                // saved here so they can be put back if the new header lacks them.
                var headerTasks: MutableList<MainHeaderTaskBean?>? = null
                if (list[0] != null && list[0] is NewHomeMainUserInfo) {
                    if (userInfo?.taskBeanList != null) {
                        headerTasks = userInfo?.taskBeanList
                    }

                    newUserInfo = list[0] as NewHomeMainUserInfo
                    // The step count belongs to the polling, not the server response, so it is
                    // copied onto the new header.
                    newUserInfo?.stepSum = stepSum

                    oldUserData = userInfo?.data

                    newUserData = newUserInfo?.data

                    Log.e("tianle","canShowGoldAnimation:"+canShowGoldAnimation)
                    DebugLog.debug("刷新首页666",""+canShowGoldAnimation+" "+newUserData+"  "+oldUserData)
                    // Runs only when both old and new data exist. On the first load there is no
                    // old data, so no lock is set and no GoldChangeEvent is posted.
                    newUserData?.let { it ->
                        oldUserData?.let { itOldData ->
                            if (canShowGoldAnimation) {
                                // Carries an in-progress lock over to the new data so a refresh
                                // does not cut off a running change.
                                if (itOldData.lockMoneyText) {
                                    it.lockMoneyText = true
                                }

                                if (itOldData.lockGoldText) {
                                    it.lockGoldText = true
                                }

                                // Example: old money 1.0 and new 1.5 lock the gold text. If
                                // withdraw is enabled and canShowStepAnimation is true, only
                                // setFlag(false) is called; otherwise GoldChangeEvent(1, 1.5, 1.0)
                                // is posted.
                                if (it.getMoney() > itOldData.getMoney()) {
                                    it.lockGoldText = true
                                    if(NewHomeStepFragment.isWithdrawEnabled()&&canShowStepAnimation){
                                        NewHomeStepFragment.setFlag(false)
                                    }else{
                                        DebugLog.debug("刷新首页888","${it.getMoney()}   ${itOldData.getMoney()}")
                                        EventBus.getDefault().post(
                                            GoldChangeEvent(
                                                1,
                                                it.getMoney(),
                                                itOldData.getMoney()
                                            )
                                        )
                                    }
                                }

                                //现金红包
                                if (it.xjhb_money > itOldData.xjhb_money) {
                                    DebugLog.debug("刷新首页1010","${it.xjhb_money}   ${itOldData.xjhb_money}")
                                    // A rise in xjhb_money locks the money text and posts a type 2
                                    // event. With no rise, the else branch clears lockMoneyText,
                                    // overriding the flag carried over above.
                                    it.lockMoneyText = true
                                    EventBus.getDefault().post(
                                        GoldChangeEvent(
                                            2,
                                            it.xjhb_money,
                                            itOldData.xjhb_money
                                        )
                                    )
                                }else{
                                    it.lockMoneyText = false
                                }
                            }
                        }
                    }

                    Log.e("tianle","刷新-finishHomeFlow："+NewHomeStepFragment.getFlag())

                    // With the flag false, userInfo stays the previous object, so every later
                    // check in this method reads the old header. If no header was shown yet,
                    // userInfo remains null and the empty view is shown below.
                    if (canShowGoldAnimation) {
                        userInfo = newUserInfo
                    }

                    if(TextUtils.isEmpty(userInfo?.data?.kf_url)){
                        feedbackImage?.visibility = View.GONE
                    }else{
                        feedbackImage?.visibility = View.VISIBLE
                    }

                    // Restores the saved header tasks only when the header now shown has none of
                    // its own.
                    if (headerTasks != null) {
                        if (userInfo?.taskBeanList == null) {
                            userInfo?.taskBeanList = headerTasks
                        }
                    }

                    // Returns before dataList is replaced, so the previous rows stay in the
                    // adapter behind the empty view.
                    if (null == userInfo?.data) {
                        showEmptyView()
                        return
                    }
                    // 是否显示悬浮图标
                    if (floatingWidget != null && !isActivityDestroyed()) {
                        var floatUrl: String? = userInfo?.data?.pfhb_icon
                        DebugLog.error(tag,"floatUrl = $floatUrl")
                        if (TextUtils.isEmpty(floatUrl)) {
                            floatingWidget?.stop()
                            DebugLog.error(tag,"floatingWidget stop ")
                        } else {
                            floatingWidget?.init()
                            val requestBuilder = Glide.with(AppConstants.appContext).load(floatUrl)
                                .error(R.mipmap.home_icon_piao)
                            requestBuilder.into(floatingWidget!!)
                            floatingWidget?.bindActivity(activity)
                            floatingWidget?.setState(View.GONE)
                            floatingWidget?.start()
                            DebugLog.error(tag,"floatingWidget start ")
                        }
                    }
                    // 是否显示千元通行证
                    if (!isActivityDestroyed() && thousandsPassWidget != null) {
                        if (TextUtils.isEmpty(userInfo?.data?.cgpfrk_icon)) {
                            thousandsPassWidget?.stop()
                        } else {
                            val cgpfrkIcon = userInfo?.data?.cgpfrk_icon
                            EventTracker.getInstance().onEvent(AppConstants.appContext, "homepg_1000yuanicon_show")
                            rootLayout?.postDelayed({
                                thousandsPassWidget?.let { widget ->
                                    widget.init()
                                    val requestBuilder = Glide.with(AppConstants.appContext).load(cgpfrkIcon)
                                        .error(R.mipmap.home_float_thousands_pass)
                                    requestBuilder.into(widget)
                                    widget.bindActivity(activity)
                                    widget.setState(View.GONE)
                                    widget.start()
                                }
                            }, 800)
                        }
                    }

                    // Starts at 1 to skip the header. Only the first VideoTaskInfo is checked, and
                    // the loop breaks there either way; a remain_time of exactly 1 does not start
                    // the timer. For a one-item list the range 1..0 is empty.
                    for (index in 1..list.lastIndex) {
                        val item = list[index]
                        if (item is VideoTaskInfo) {
                            val remain_time = item.data?.remain_time
                            if (item.data != null && remain_time!=null && remain_time > 1) {
                                startVideoTimer()
                            }
                            break
                        }
                    }

                    // Any task row with a positive countdown starts the task timer, after which
                    // the scan stops.
                    for (index in 1..list.lastIndex) {
                        val item = list[index]
                        if (item is HomeTask.DataBean.ListBean && item.countdown > 0) {
                            startTaskTimer()
                            break
                        }
                    }

                    // True only when some single-task item has a non-null, non-empty list. A null
                    // list yields null from the safe call, which is not equal to false.
                    var isShowSingleTask = list.any { item ->
                        item is NewHomeSingleTask && item.data.list?.isNullOrEmpty() == false
                    }

                    EventBus.getDefault().post(
                        HomeShowListTitleEvent(isShowSingleTask)
                    )

                    animationLayout?.visibility = if (userInfo?.data?.isBaiyuan_guide == true) View.VISIBLE else View.GONE

                    hideEmptyView()
                    // The same list object is handed to the adapter, which is what lets the
                    // timers' in-place edits show up on the next notify.
                    dataList.clear()
                    dataList.addAll(list)
                    itAdapter.items = dataList

                    // Captures the header for this load. The delayed refresh 2 seconds later runs
                    // only if no other header has replaced userInfo by then.
                    var info4 = userInfo
                    if(isNotLocked()){
                        itAdapter.notifyDataSetChanged()
                    }else {
                        MainHandler.postDelayed(object: DelayTask()  {
                            override fun run() {
                                if(info4 == getCurrentUserInfo()){
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }, 2000)
                    }

                    // Starts the countdown for yundong_red_time; header task times start the same
                    // timer from updateHeaderTasks.
                    var hb_time = 0
                    var yundong_red_time = userInfo?.data?.yundong_red_time
                    if(yundong_red_time!=null){
                        hb_time = yundong_red_time
                    }

                    if(hb_time > 0){
                        startHbTimer()
                    }
                } else {
                    showEmptyView()
                }
            } else {
                if (itAdapter.items.isEmpty()) {
                    showEmptyView()
                }
            }
        }
    }

    fun getCurrentUserInfo():NewHomeMainUserInfo?{
        return userInfo
    }
    /**
     * True unless the shown header data has lockMoneyText or lockGoldText set; a null header or
     * data counts as unlocked.
     */
    private fun isNotLocked():Boolean{
        return userInfo?.data?.lockMoneyText != true && userInfo?.data?.lockGoldText != true
    }

    /**
     * Same value as getCurrentUserInfo, exposed through HomeStepCallback for the binders.
     */
    override fun getUserInfo():NewHomeMainUserInfo?{
        return userInfo
    }
    /**
     * Data from the latest load, even when the screen still shows the older header.
     */
    fun getNewUserData():NewHomeMainUserInfo.NewHomeMainUserInfoDataBean?{
        return newUserData
    }
    /**
     * The first header task of type "signed" has its sign_data forwarded with false, even when
     * userInfo is null. Storing the list, refreshing row 0, starting the countdown and calling
     * onHomeReady happen only when userInfo exists, because otherwise the stored list reads back
     * as null.
     */
    fun updateHeaderTasks(headerTasks: List<MainHeaderTaskBean?>?) {
        userInfo?.headTaskLoaded = true
        val signList = headerTasks?.filter {
            TextUtils.equals(it?.type, "signed")
        }

        if (signList != null && signList.isNotEmpty()) {
            listener.onSignData(signList[0]?.sign_data,false)
        }

        userInfo?.taskBeanList = headerTasks as MutableList<MainHeaderTaskBean?>?
        val list = userInfo?.taskBeanList
        if (list != null) {
            if(isNotLocked()){
                adapter?.notifyItemChanged(0)
            }
            // Any header task with positive times needs the per-second countdown.
            val isHasFlow = list.any { item ->
                item != null && item.times > 0
            }
            if(isHasFlow){
                startHbTimer()
            }
            onHomeReady()
        }
    }

    /**
     * Sign rewards go to the listener with true; flow rewards in onFlowReward use false.
     */
    fun onSignRewardReceived(signBean: SignRewardBean) {
        DebugLog.debug("NewUserToAds ","---签到获得奖励，金币弹窗---")
        listener.onGoldReward(signBean.gold, true)
    }

    fun onWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        listener.onWithdrawInfo(withdrawMoneyInfo)
    }

    /**
     * Sets needRefresh so the next onResume retries the load. Existing rows stay visible; the
     * empty view appears only when the adapter has no items.
     */
    fun onDataLoadFailed(error: String?) {
        DebugLog.debug(tag,error)
        needRefresh = true
        hideLoadingBarLater()
        // Switches the host's current tab index to 0 on every failed load.
        HomeActivity.currentTab = 0
        refreshLayout?.setRefreshing(false)
        adapter?.let { itAdapter ->
            if (itAdapter.items.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    fun onFlowReward(data: FlowRewardBean) {
        listener.onGoldReward(data.gold, false)
    }

    fun getRootView(): View? {
        return rootLayout
    }

    @SuppressLint("InflateParams")
    fun onCreate(savedInstanceState: Bundle?){
        EventBus.getDefault().register(this)
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.new_home_step_view, null)
        rootLayout = itemView as RelativeLayout

        initViews()
        // Writes 1 under KEY_TO_MAIN_ACTIVITY each time the view is created.
        SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 1)

        ClickUtils.reset()

        reloadHomeData()

        runCatching {
            //绑定服务
            bindStepService()
        }
    }

    /**
     * Reloads only when needRefresh was set by a failed load or by the gold dialog, and clears it
     * first so a single resume triggers one load.
     */
    override fun onResume() {
        DebugLog.debug("刷新首页555",needRefresh.toString())
        if (needRefresh) {
            needRefresh = false
            reloadHomeData()
        }
    }

    fun onStart(){

    }
    fun onPause(){

    }
    fun onHideFragment(){

    }
    fun onShowFragment(){

    }
    /**
     * Call when the host goes away, or the timers keep ticking and the service stays bound. A
     * second call skips unregistering and unbinding because of the isRegistered check and the
     * cleared connection.
     */
    fun release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        taskTimer.stop()
        videoTimer.stop()
        hbTimer.stop()
        stepTimer.stop()
        stepConnection?.let { activity.unbindService(it) }
        stepConnection = null
    }

    /**
     * Starts the service and then binds to it. An exception from startService is swallowed so the
     * bind is still attempted. On connect, the current steps plus STEP_OFFSET are shown at once
     * and polling begins; a disconnect leaves stepService as it was.
     */
    private fun bindStepService() {
        TodayStepManager.init(AppConstants.appContext)

        val intent = Intent(activity, TodayStepService::class.java)
        // Passes the notification-bar preference, which defaults to true when it was never saved.
        intent.putExtra("enableNotification", SpUtils.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true))
        try {
            activity.startService(intent)
        } catch (e: java.lang.Exception) {
        }
        activity.bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                stepService = ISportStepInterface.Stub.asInterface(service)

                try {
                    stepSum = (stepService?.getCurrentTimeSportStep()?:0) + AppConstants.STEP_OFFSET
                    updateStepSum()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                DebugLog.debug(tag,"----initSetp----onServiceConnected 服务已启动")
                startStepTimer()
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }.also { stepConnection = it }, Context.BIND_AUTO_CREATE)
    }


    /**
     * Polls every 3000 ms while a service interface is held. If the remote call throws, step stays
     * 0 without the offset, and that value is applied if it differs from stepSum. An unchanged
     * count causes no refresh.
     */
    fun startStepTimer() {
        stepTimer.start( 0,3000) {
            stepService?.let {
                var step = 0
                try {
                    step = AppConstants.STEP_OFFSET + it.getCurrentTimeSportStep()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                DebugLog.debug(tag,"----initSetp----onServiceConnected step = $step")
                if (stepSum != step) {
                    stepSum = step
                    updateStepSum()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogResumeEvent(event: DialogNoShowEvent?) {
        canShowGoldAnimation = event?.showAnimation!!
        Log.e("tianle","DialogNoShowHomeAnimationEvent-canShowGoldAnimation:"+canShowGoldAnimation)
        if(canShowGoldAnimation){
            presenter.loadStepData()
        }
    }

    /**
     * Resets GuideMainUtils.lmkhbIndex to -1 before each load it starts.
     */
    private fun reloadHomeData(){
        GuideMainUtils.lmkhbIndex = -1
        presenter.loadStepData()
    }

    /**
     * Before the first successful load dataList is empty, so the count lives only in stepSum and
     * reaches the header later through updateHomeData. KEY_XXL_STEP is saved only when a header
     * item is present.
     */
    private fun updateStepSum() {
        DebugLog.debug(tag,"----initSetp----onServiceConnected mStepSum = +$stepSum")
        if (dataList.isNotEmpty()) {
            val item = dataList[0]
            if (item is NewHomeMainUserInfo){
                item.stepSum = stepSum
                if(isNotLocked()){
                    adapter?.notifyItemChanged(0)
                }
                SpUtils.putInt("KEY_XXL_STEP", stepSum)
            }
        }
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * Either finishing or destroyed counts, so icon loading is skipped while the activity is on
     * its way out.
     */
    private fun isActivityDestroyed() = activity.isFinishing || activity.isDestroyed

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        if(null!=event) {
            if (dataList.isNotEmpty()) {
                val item = dataList[0]
                if (item is NewHomeMainUserInfo) {
                    item.data?.gold = StringUtils.toDouble(
                        SpUtils.getString(
                            "KEY_USER_GOLD",
                            "0"
                        )
                    ).toInt()
                    if (isNotLocked()) {
                        adapter?.notifyItemChanged(0)
                    } else {
                        MainHandler.postDelayed(object : DelayTask() {
                            override fun run() {
                                adapter?.notifyItemChanged(0)
                            }
                        }, 2000)
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        if (event == null) return
        //滚动到顶部
        if(event!!.type == GuideMainUtils.getGuideIndex(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) && event!!.status == HomeGuideEvent.Status.START){
            rootLayout?.findViewById<NestedScrollView>(R.id.nested_view)?.scrollTo(0, 0)
        }
        if(event!!.type == 10000){
            rootLayout?.findViewById<NestedScrollView>(R.id.nested_view)?.scrollTo(0, 0)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignShowClickEvent(event: SignShowClickEvent?) {
        event?.let {
            var list = userInfo?.taskBeanList?.filter {
                TextUtils.equals(it?.type, "signed")
            }
            var signData = list?.firstOrNull()?.sign_data
            if (signData != null && signData.today_finish != true) {
                listener.onSignData(signData,true)
            } else {
                ToastHelper.showToast("今日签到已完成!")
            }
        }
    }

}
