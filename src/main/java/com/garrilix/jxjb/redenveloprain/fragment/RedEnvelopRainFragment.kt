/*
 * Runs the red-envelope-rain home screen. When it becomes visible it asks the view model for
 * first-entry and red-envelope info, and its LiveData observers then draw the balance, the task
 * list and the start button's cooldown state. Depending on the server flags it also sends the user
 * to the sign-in screen or to one of the end-of-activity dialogs. A withdrawal starts with
 * requestWithdrawInfo; the observer then calls submitWithdraw, which picks payType, may ask the
 * user to bind or choose a payout method, and runs captcha or phone verification before
 * submitting. Verification callbacks re-enter the submit path chosen by the shared payType field.
 * The launchers must be registered in initView before any observer launches a screen.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.TabChangeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.jxjb.redenveloprain.adapter.RedTaskItemAdapter
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainViewModel
import com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog
import com.garrilix.jxjb.ui.dialog.RedActivityFinishDialog
import com.garrilix.jxjb.ui.dialog.RedCountConsumeFinishDialog
import com.garrilix.jxjb.ui.dialog.RedWithdrawDialog
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ext.initRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainBinding
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.plays.activity.CircleLotteryActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.TrackEvent
import unnamed.applyTopInset
import unnamed.getStatusBarHeight
import unnamed.setStatusBarLightMode
import unnamed.setStatusBarTransparent

class RedEnvelopRainFragment : BaseVmDbFragment<RedEnvelopRainViewModel, FragmentRedEnvelopRainBinding>() {

    /**
     * Holds the running balance animator so its own update listener can cancel it once the text
     * reaches the target.
     */
    private var moneyAnimator: ValueAnimator? = null
    private var activePopup: BasePopupView? = null
    /**
     * Holds the epoch-second time when an Alipay bind starts; the stringData observer then
     * replaces it with the elapsed seconds for tracking.
     */
    private var lastRedTime = 0L
    /**
     * Set when the tab becomes user-visible while the view is not shown; onResume reads it once
     * and clears it.
     */
    private var refreshPending = false

    // 提示文案富文本
    private var moneyText: SpannableStringBuilder? = null
    /**
     * Kept so the dialog can be closed on a tab switch, when the page is hidden, or before a new
     * one is shown.
     */
    private var baiMoneyDialog: BasePopupView? = null

    /**
     * Readable from outside but set only here; every result through it calls requestRedInfo(0), so
     * returning from any screen it launched refreshes the page.
     */
    var taskLauncher: ActivityResultLauncher<Intent>? = null
        private set
    /**
     * Result handler refreshes red info and then shows interstitial 1014, so it runs each time the
     * sign-in screen returns.
     */
    private var signLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * One adapter instance is shared by the recycler, the click listener, updateTaskGuide and
     * scrollToLatest.
     */
    private val taskAdapterLazy: RedTaskItemAdapter by lazy { RedTaskItemAdapter() }

    /**
     * 1 selects the WeChat submit path and 2 the Alipay path; the value is also passed to the
     * sign-in screen, PayBindDialog and RedWithdrawDialog, and it decides which path the
     * verification callbacks resume.
     */
    var payType: Int = 2

    private fun getTaskAdapter(): RedTaskItemAdapter = taskAdapterLazy

    /**
     * 首次加载界面数据逻辑
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click bindings call methods on this ClickHandler instance.
        mDatabind.setFragment(ClickHandler())
        activity?.let {
            setStatusBarTransparent(it)
            // The status bar is made transparent first, so its height is added as top inset to
            // keep content below it.
            mDatabind.flStatusBar.applyTopInset(getStatusBarHeight(it))
        }

        mViewModel.init2(requireActivity())
        initTaskList()

        // Activity-result launchers must be registered before the fragment is started; later
        // launches through taskLauncher!! and signLauncher!! depend on this having run.
        taskLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel.requestRedInfo(0)
        }

        signLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel.requestRedInfo(0)
            mViewModel.showInterFullAd(requireActivity(),1014)
        }
        // A single builder is created here and reused; updateRedInfoView clears and refills it on
        // every update.
        moneyText = SpannableStringBuilder()
        EventTracker.getInstance().trackEvent(AppConstants.PAGE, "packetrain-homepage")
    }

    /**
     * 初始化任务列表
     */
    private fun initTaskList() {
        mDatabind.recycler.initRecyclerView(XLinearLayoutManager(requireContext()), getTaskAdapter())
        // Only taps on the action text view reach the child-click listener below.
        getTaskAdapter().addChildClickViewIds(R.id.item_action_tv)
        getTaskAdapter().setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Status "0" reports the task start and then dispatches on renWuId; status "1"
                // claims the reward by item.id; any other status does nothing.
                val item = getTaskAdapter().data[position]
                if (item.status == "0") {
                    // 去完成
                    mViewModel.startTask(item.renWuId!!)
                    // Ids "2" and "3" open screens through taskLauncher, so returning refreshes
                    // red info; id "1" only switches the home tab; an unknown id gets nothing
                    // beyond startTask.
                    when (item.renWuId) {
                        "1" -> {
                            // 切换首页 tab
                            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                            EventTracker.getInstance().trackEvent(AppConstants.PAGE, "packetrain-tasklist-cydt")
                        }

                        "2" -> {
                            // 幸运转盘
                            taskLauncher?.launch(Intent(this@RedEnvelopRainFragment.activity, CircleLotteryActivity::class.java))
                            EventTracker.getInstance().trackEvent(AppConstants.PAGE, "packetrain-tasklist-xyzp")
                        }

                        "3" -> {
                            // 抢红包
                            taskLauncher?.launch(Intent(this@RedEnvelopRainFragment.activity, RedEnvelopesActivity::class.java))
                            EventTracker.getInstance().trackEvent(AppConstants.PAGE, "packetrain-tasklist-qhb")
                        }

                        "4" -> {
                            // 激励广告
                            mViewModel.setTaskIdValue(item.renWuId)
                            mViewModel.loadRewardAd(requireActivity(), EventCodes.TASK_SPGG)
                            EventTracker.getInstance().trackEvent(AppConstants.PAGE, "packetrain-tasklist-spgg")
                        }
                    }
                } else if (item.status == "1") {
                    // 领取
                    mViewModel.requestTaskReward(item.id!!)
                }
            }
        })
    }

    /**
     * Only request code 1002 triggers the login; grantResults are not inspected, so the login is
     * attempted whether or not permission was granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("zhangsan", "接收到授权-red--")
        if (requestCode == 1002) {
            YiDunAuthUtil.getInstance().login { token, json ->
                val strings = mutableListOf<String>()
                // A two-item list [token, json] is posted only when both values are non-empty;
                // otherwise an empty list is posted, which onVerifyResultList treats as the
                // fallback case.
                if (token.isNotEmpty() && json.isNotEmpty()) {
                    strings.add(token)
                    strings.add(json)
                    mViewModel.permissionData.value = strings
                } else {
                    mViewModel.permissionData.value = strings
                }
            }
        }
    }

    /**
     * Buffered EventTracker2 events are flushed before the view is torn down.
     */
    override fun onDestroyView() {
        EventTracker2.flush()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        EventTracker.getInstance().trackEvent(AppConstants.PAGE, "hbyhomepage_view")
    }

    override fun onResume() {
        super.onResume()
        // Runs at most one deferred refresh, the one requested by setUserVisibleHint, and resets
        // the flag first.
        if (refreshPending) {
            refreshPending = false
            refreshHomeData()
        }
        EventTracker.getInstance().trackEvent(AppConstants.PAGE, "hbyhomepage_view")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the page becomes user-visible, it refreshes at once if the view is shown; otherwise
        // it defers the refresh to onResume and closes the stored dialog.
        if (isVisibleToUser) {
            if (isVisible) {
                refreshHomeData()
            } else {
                refreshPending = true
                baiMoneyDialog?.dismiss()
            }
        }
    }

    /**
     * 刷新首页数据
     */
    private fun refreshHomeData() {
        // Order of the calls: the light status bar is set, then first-entry info is requested (it
        // may open the sign-in screen), then red info with argument 0.
        activity?.let { setStatusBarLightMode(it) }
        mViewModel.requestFirstEnterInfo()
        mViewModel.requestRedInfo(0)
        EventTracker.getInstance().trackEvent(AppConstants.PAGE, "packetrain-homepage")
    }

    /**
     * LiveData 观察者回调
     */
    override fun createObserver() {
        // firstEnter 0 opens the sign-in screen and 1 resets stored flags; any other value and a
        // null value are ignored.
        mViewModel.firstEnterInfo.observe(this) {
            it?.apply {
                when(firstEnter){
                    0->{
                        openSignFragment()
                    }
                    1->{
                        // 重置引导及弹窗标记
                        SpUtils.putBoolean("is_red_sign_in_guide", false)
                        // These are the same keys updateRedInfoView checks and clears, so after
                        // this reset each end-of-activity dialog can appear once more.
                        SpUtils.putBoolean("is_first_show_finish_dialog", true)
                        SpUtils.putBoolean("is_first_all_finish_dialog", true)
                        SpUtils.putBoolean("is_first_show_consume_finish_dialog", true)
                    }
                }

            }

        }
        // 获取基础信息
        mViewModel.redInfo.observe(this){redInfo->
            if (redInfo.updateType == 1){
                // updateType 1 skips all view updates: it closes the popup, stores withdraw type 2
                // and opens the sign-in screen.
                activePopup?.dismiss()
                Log.e("zhangsan","updateType==1")
                SpUtils.putInt("red_sign_withdraw_type", 2)
                openSignFragment()
            }else{
                // The task list is replaced only when the new list is non-empty, so an empty list
                // leaves the old items shown.
                redInfo.renwu?.apply {
                    if(this.isNotEmpty()){
                        // 更新任务列表数据
                        getTaskAdapter().setList(redInfo.renwu)
                    }
                }
                // Only a positive nextTime starts the fall timer; zero or a negative value starts
                // nothing.
                if(redInfo.nextTime!! > 0){
                    // 开始下落
                    mViewModel.startFallTimer(redInfo.nextTime!!)
                }
                // Reads redInfo.value, which at this point is the object just delivered.
                updateRedInfoView()
            }
        }
        // 获取倒计时文案
        mViewModel.countdownText.observe(this){
            mDatabind.tvTimeDesc.setText("(账户金额将于${it}后失效)")
        }
        // 获取当前冷却文案
        mViewModel.coolText.observe(this){
            // "-1" marks the end of the cooldown, so the button is re-enabled and restored and the
            // guide is cleared; any other string is shown as-is while the button keeps the
            // disabled state set by updateRedInfoView.
            if(it=="-1"){
                mDatabind.submitBtn.setEnabled(true)
                mDatabind.submitBtn.setBackgroundResource(R.mipmap.red_home_submit)
                mDatabind.submitText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_red_rain_samll_ad,0,0,0)
                mDatabind.submitText.setText("抢红包赢100元")
                mDatabind.adIcon.visibility = View.VISIBLE
                updateTaskGuide(false)
            }else{
                mDatabind.submitText.setText(it)
                mDatabind.adIcon.visibility = View.GONE
            }
        }
        // 领取结果
        mViewModel.taskRewardResult.observe(this){
            // Every emission refreshes red info and shows the same toast; the emitted value is not
            // inspected.
            mViewModel.requestRedInfo(0)
            ToastHelper.showToast("恭喜获得\n红包雨次数+1")
        }
        // 红包雨下落
        mViewModel.playableState.observe(this){
            // The falling screen opens through taskLauncher, so red info reloads when it returns;
            // a false value does nothing.
            if(it){
                // 打开红包雨
                BaseReplaceFragmentActivity.newIntent(RedEnvelopRainFallingFragment(), activity)?.let { taskLauncher!!.launch(it) }
            }
        }
        // 跳转抽红包tab页面
        mViewModel.switchState.observe(this){
            // The stored dialog is closed before the tab-change event is posted; null or false
            // does nothing.
            if(it == true){
                // 关闭弹窗
                baiMoneyDialog?.dismiss()
                // 通知tab切换事件
                EventBus.getDefault().post(TabChangeEvent(TabBean().apply {
                    id=14
                    name="抽红包"
                },TabBean().apply {
                    id=19
                }))
            }
        }
        // 提现信息
        mViewModel.redWithdrawInfo.observe(this){
            // Every emission starts a withdrawal attempt, so the requestWithdrawInfo call in
            // showWithdrawHint is what triggers submitWithdraw.
            onWithdrawInfoChanged(it)
        }
        // Each emission shows interstitial 1012; the value itself is ignored.
        mViewModel.cpShown.observe(this){
            mViewModel.showInterFullAd(requireActivity(),1012)
        }
        observeLiveData()
    }

    // 提交提现
    private fun submitWithdraw() {
        // money that is null or not a number counts as 0. Examples: "0.05" with isZf false opens
        // the bind dialog; "0.05" with isZf true or null verifies and submits via Alipay; "5" with
        // both flags false opens the choice dialog with 5.0; "5" with isWx true sets payType 1.
        val withdrawInfo = mViewModel.redWithdrawInfo.value
        val shouldKyzs = withdrawInfo?.money?.toFloatOrNull() ?: 0f
        if(shouldKyzs<0.1 && withdrawInfo?.isZf == false){
            // 直接提示绑定
            payType = 2
            // payType is set first because PayBindDialog reads it when it is built.
            showPayBindDialog()
        }else if(shouldKyzs<0.1){
            // 检查验证方式
            if(handleVerification())return
            // 支付宝提现
            payType = 2
            mViewModel.submitWithdraw(withdrawInfo?.money.toString(),withdrawInfo?.tid.toString(),withdrawInfo?.type.toString(),"2",payType.toString())
        }else if(withdrawInfo?.isZf==false && withdrawInfo.isWx==false){
            // 都没有绑定(需要提示选择提现方式)
            showPayTypeSelectDialog(withdrawInfo.money!!.toDouble())
        } else{
            // A WeChat-bound user keeps payType at 1 and goes through submitWithdrawWithType,
            // both here and from the verify callbacks.
            payType = if(withdrawInfo?.isWx == true){
                1
            }else{
                2
            }
            // 检查验证方式
            if(handleVerification())return
            // 微信提现
            if(payType == 1){
                // submitWithdrawWithType calls handleVerification again; with unchanged info it
                // returns false, and then the WeChat submit goes out.
                submitWithdrawWithType()
                return
            }
            // 支付宝提现
            payType = 2
            mViewModel.submitWithdraw(withdrawInfo?.money.toString(),withdrawInfo?.tid.toString(),withdrawInfo?.type.toString(),"2",payType.toString())
        }
    }

    /**
     * The current payType goes to the sign-in screen as argument "payType"; signLauncher!!
     * requires initView to have registered it.
     */
    private fun openSignFragment() {
        val signInFragment = RedEnvelopRainSignFragment().apply {
            val bundle = Bundle()
            bundle.putInt("payType",payType)
            arguments = bundle
        }
        BaseReplaceFragmentActivity.newIntent(signInFragment, activity)?.let { signLauncher!!.launch(it) }
    }

    /**
     * 处理验证结果列表
     */
    private fun onVerifyResultList(list: List<String>) {
        // A non-empty list from the login callback submits token and json; an empty list falls
        // back to openMessageAuth.
        if (list.isNotEmpty()) {
            mViewModel.submitToken(list[0], list[1])
        } else {
            mViewModel.openMessageAuth(requireActivity())
        }
    }

    /**
     * 处理验证相关事件
     */
    private fun onVerifyEvent(any: Any?) {
        // Dispatches by type: a WithdrawResult shows the result dialog; a verify bean means the
        // captcha passed, so submission resumes on the path chosen by payType; a RequestFailModel
        // shows its message. Any other value is ignored.
        val withdrawInfo = mViewModel.redWithdrawInfo.value
        if (any is WithdrawResult) {
            showCoinFinishWithdrawDialog()
        } else if (any is YiDunVerifyBean) {
            // The shared info object is changed in place before resubmitting, so the resumed path
            // reads the updated flag.
            withdrawInfo?.verifyCaptcha = false
            if(payType==1){
                submitWithdrawWithType()
            }else{
                submitWithdraw()
            }
        } else if (any is RequestFailModel) {
            ToastHelper.showToast(any.errMsg)
        }
    }

    /**
     * Registers the verification, permission and bind-result observers that complete the
     * withdrawal and binding flows started elsewhere in this class.
     */
    private fun observeLiveData() {
        mViewModel.failData.observe(this) {
            onVerifyEvent(it)
        }
        mViewModel.permissionData.observe(this) {
            onVerifyResultList(it)
        }

        mViewModel.resultData.observe(this) {
            onPhoneVerifyResult(it)

        }
        // An emitted value equal to 200 (boxed Int equality) counts as Alipay bind success; any
        // other value counts as failure.
        mViewModel.stringData.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val info = mViewModel.firstEnterInfo.value
                if (o == 200) {
                    // Example: a bind that started at 1000 s and returns at 1030 s reports 30; a
                    // result of 0 or less is reported as "1".
                    lastRedTime = TimeUtils.currentTimeSeconds() -  lastRedTime
                    EventTracker2.trackEvent(
                        "Alipay-cashout",
                        "1",
                        if (lastRedTime <= 0) "1" else lastRedTime.toString()
                    )
                    // The cached first-entry info is updated in place, withdraw type 2 is stored,
                    // and red info is reloaded with argument 1.
                    info?.isZf = true
                    SpUtils.putInt("red_sign_withdraw_type", 2)
                    ToastHelper.showToast("支付宝绑定成功")
                    mViewModel.requestRedInfo(1)
                } else {
                    EventTracker2.trackEvent("Alipay-cashout", "0")
                    ToastHelper.showToast("支付宝绑定失败")
                }
            }

        })
        mViewModel.messageData.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                if (o is WechatBean) {
                    val info = mViewModel.redInfo.value
                    val firstEnterInfo = mViewModel.firstEnterInfo.value
                    // WeChat bind success updates the cached first-entry and red-info objects in
                    // place, stores withdraw type 1, and reloads red info.
                    firstEnterInfo?.isWx = true
                    info?.user_name = o.nickname
                    info?.user_pic = o.headimgurl
                    SpUtils.putInt("red_sign_withdraw_type", 1)
                    ToastHelper.showToast("微信绑定成功")
                    mViewModel.requestRedInfo(1)
                } else {
                    ToastHelper.showToast("绑定失败，请稍后再试！")
                }
            }

        })
    }

    /**
     * 更新首页展示信息
     */
    private fun updateRedInfoView(){
        // Does nothing when redInfo has no value. After drawing the balance, icons, profile, gold
        // and hint, is_over 1 to 3 returns early and leaves the start button untouched; otherwise
        // the cooldown and remaining-chance state decide the button.
        mViewModel.redInfo.value?.apply {
             // 红包金额增加动效
             val curMoney = SpUtils.getFloat("cur_money", 0.0f)
             val targetMoney =red?.toFloatOrNull() ?: 0f
             if(curMoney > 0 && targetMoney > curMoney){
                 // Example: stored 12.5 and red "13.75" animate over 1000 ms; the plain text set
                 // further down is overwritten by the animator frames until it stops.
                 animateMoneyText(mDatabind.moneyTv, curMoney, targetMoney, 1000)
             }
            // 绑定了哪些提现方式
            if(is_zf==true || (is_zf==false && is_wx==false)){
                mDatabind.moneyDescTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.red_home_zfb_small,0,0,0)
            }else if(is_wx==true){
                mDatabind.moneyDescTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.red_home_wx_small,0,0,0)
            }
            // 头像
            ImageLoader.load(context, user_pic, mDatabind.avatarIv)
            // 昵称
            mDatabind.nickNameTv.text = user_name
            // wt_gold!! throws if the server leaves it null.
            mDatabind.btnReceive.visibility = if(wt_gold!!>0) View.VISIBLE else View.GONE
            mDatabind.btnReceive.text = "+"+wt_gold+"金币"
            // 温馨提示文案
            val str = "离提现100元仅差${cha}元"
            // lastIndexOf finds the amount at the end of the sentence even if it also occurs
            // earlier; for example cha 1 also matches inside "100", and only the trailing "1" is
            // coloured.
            val i = str.lastIndexOf(cha.toString())
            moneyText?.apply {
                clear()
                append(str)
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC131B")),
                    i,
                    i + cha.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            mDatabind.btnDoubleWatch.text = moneyText
            // 当前金额
            mDatabind.moneyTv.text = red
            // 剩余红包次数
            mDatabind.chanceNumTv.text = "剩余"+ shengYuTimes +"次机会"
            // 存储当前金额用于动效区别
            SpUtils.put("cur_money", red?.toFloatOrNull() ?: 0f)
            // 判断是否还使用首页
            if(is_over==1){
                // 只显示该弹窗
                if(SpUtils.getBoolean("is_first_show_consume_finish_dialog", true)){
                    // Each end state (is_over 1, 2 or 3) shows its dialog only while its flag is
                    // true and clears the flag first; later updates go straight to the sign-in
                    // screen until firstEnter 1 resets the flags.
                    SpUtils.putBoolean("is_first_show_consume_finish_dialog",false)
                    showRedCountConsumeFinishDialog()
                }else{
                    openSignFragment()
                }
                return@apply
            }else if(is_over==2){
                if(SpUtils.getBoolean("is_first_all_finish_dialog", true)){
                    SpUtils.putBoolean("is_first_all_finish_dialog", false)
                    showBaiMoneyOverDialog()
                }else{
                    openSignFragment()
                }
                return@apply
            }else if(is_over==3){
                if(SpUtils.getBoolean("is_first_show_finish_dialog", true)){
                    SpUtils.putBoolean("is_first_show_finish_dialog",false)
                    showRedActivityFinishDialog()
                }else{
                    openSignFragment()
                }
                return@apply
            }else if(is_cool()==1){
                // 处于冷却中
                mDatabind.submitBtn.setEnabled(false)
                mDatabind.submitBtn.setBackgroundResource(R.mipmap.red_home_gray)
                mDatabind.submitText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                mDatabind.adIcon.visibility = View.GONE
                updateTaskGuide(true)
                // A positive duration starts the cool timer, whose "-1" text re-enables the button
                // through the coolText observer.
                if(cooling_duration!! > 0){
                    // 开始冷却
                    mViewModel.startCoolTimer(cooling_duration!! * 1L)
                }
            }else{
                // 首页
                if((shengYuTimes?.toIntOrNull() ?: 0) == 0){
                    // Zero remaining chances, or a value that is not a number, disables the button
                    // and guides the user to a task.
                    mDatabind.submitBtn.setEnabled(false)
                    mDatabind.submitBtn.setBackgroundResource(R.mipmap.red_home_gray)
                    mDatabind.submitText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                    mDatabind.adIcon.visibility = View.GONE
                    mDatabind.submitText.setText("完成任务后可玩")
                    updateTaskGuide(true)
                }else{
                    // 是否处于冷却时间
                    mDatabind.submitBtn.setEnabled(cooling_duration!! < 0)
                    // A negative cooling_duration means the button is ready. Example: -1 enables
                    // it; 30 disables it and starts a 30-second cool timer.
                    mDatabind.adIcon.visibility = if(cooling_duration!! < 0) View.VISIBLE else View.GONE
                    mDatabind.submitBtn.setBackgroundResource(if(cooling_duration!! < 0) R.mipmap.red_home_submit else R.mipmap.red_home_gray)
                    mDatabind.submitText.setCompoundDrawablesRelativeWithIntrinsicBounds(if(cooling_duration!! < 0) R.mipmap.icon_red_rain_samll_ad else 0,0,0,0)
                    if(cooling_duration!! < 0){
                        // Any leftover cool timer is cancelled so its ticks do not overwrite the
                        // ready label.
                        mViewModel.coolTimer?.cancel()
                        mDatabind.submitText.setText("抢红包赢100元")
                        updateTaskGuide(false)
                    }else{
                        // 开始冷却
                        mViewModel.startCoolTimer(cooling_duration!! * 1L)
                        updateTaskGuide(true)
                    }
                }
            }
        }
    }
    /**
     * 提现信息更新后的操作
     */
    private fun onWithdrawInfoChanged(info: RedWithdrawInfoBean?) {
        // Every new withdraw info triggers a submit attempt; the passed value is not read, because
        // submitWithdraw reads redWithdrawInfo.value itself.
        submitWithdraw()
    }

    private fun showPayTypeSelectDialog(cashAmount: Double?) {
            activity?.let {
                // cashAmount!! requires a non-null amount, which submitWithdraw provides from
                // money.
                val popup = XPopup.Builder(it).asCustom(WithdrawSelectPayTypeDialog(it, cashAmount!!) { type ->
                    payType = type
                    // The bind state is read again when the user picks a method; if the chosen
                    // method is unbound, the bind dialog opens, otherwise submitWithdrawWithType
                    // runs.
                    val withdrawInfo = mViewModel.redWithdrawInfo.value
                    if(payType == 2 && withdrawInfo?.isZf == false ||
                        payType == 1 && withdrawInfo?.isWx == false){
                      // 弹窗提醒绑定
                      showPayBindDialog()
                    }else{
                        // 继续提交操作
                        submitWithdrawWithType()
                    }
                })
                popup.show()

        }
    }

    /**
     * Only one over-limit dialog is kept: a showing one is closed before a new one is created and
     * stored.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showBaiMoneyOverDialog() {
        activity?.let {
            if(baiMoneyDialog?.isShow==true){
                baiMoneyDialog?.dismiss();
            }
            val dialog = DialogUtils.createPopupBuilder(it)
                .asCustom(BaiMoneyOverDialog(it) {
                    mViewModel.requestReportSwitchGroup()
                })
            baiMoneyDialog = dialog
            dialog.show()
        }
    }

    /**
     * 显示红包雨次数用完弹窗
     */
    private fun showRedCountConsumeFinishDialog() {
        activity?.let {
            // The dialog cannot be closed by an outside tap; type 0 returns to the home main page,
            // and any other type opens the sign-in screen.
            XPopup.Builder(it).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(RedCountConsumeFinishDialog(it) { type ->
                if (type == 0) {
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                } else {
                    openSignFragment()
                }
            })
        }?.show()
    }

    /**
     * Same behaviour as the consume-finish dialog, but for the activity-finished state.
     */
    private fun showRedActivityFinishDialog() {
        activity?.let {
            XPopup.Builder(it).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(RedActivityFinishDialog(it) { type ->
                if (type == 0) {
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                } else {
                    openSignFragment()
                }
            })
        }?.show()
    }

    /**
     * 手机号码验证结果回调
     */
    private fun onPhoneVerifyResult(any: Any?) {
        // 手机号码验证成功就认为不在需要校验
        mViewModel.redWithdrawInfo.value?.apply {
            // Clearing isVerifyPhone lets handleVerification pass the phone check, so the resubmit
            // below reaches the server.
            isVerifyPhone =false
        }
        if(payType ==1){
            submitWithdrawWithType()
        }else{
            submitWithdraw()
        }
    }

    /**
     * 显示绑定提现方式弹窗
     */
    @TrackEvent(desc = "打款失败弹窗展示次数", key = "txjl-popup-show", name = "redpacketrain-rewarding")
    fun showPayBindDialog() {
        // Choosing Alipay records the start time for duration tracking and calls closeFeed; any
        // other choice requests a WeChat auth code. The results come back through the stringData
        // and messageData observers.
        activity?.let {
            XPopup.Builder(it).asCustom(PayBindDialog(it, payType, { type ->
                if (type == 2) {
                    // 支付宝绑定
                    lastRedTime = TimeUtils.currentTimeSeconds()
                    mViewModel.closeFeed()
                } else {
                    // 微信绑定
                    mViewModel.sendAuthCode(EventCodes.BIND_WECHAT)
                }
            })).show()
        }
    }

    /**
     * Its methods are called from layout click bindings; the methods guarded by isFastClick act
     * only when it returns true.
     */
    inner class ClickHandler {

        /**
         * 规则
         */
        fun openRules() {
            if (!ClickUtils.isFastClick()) return
            // gz_url may be null when red info has not loaded yet.
            val gzUrl = mViewModel.redInfo.value?.gz_url
            WebViewActivity.openUrl(context, gzUrl, "规则", false)

        }

        fun onBeginClick(){
            if (!ClickUtils.isFastClick()) return
            mViewModel.loadRewardAd(requireActivity(),  EventCodes.BEGIN_CLICK)
            EventTracker.getInstance().trackEvent(AppConstants.PAGE, "packetrain-clickbegin")
        }

        /**
         * 显示金币差额吐司
         */
        fun showShortfallToast() {
            val redInfo = mViewModel.redInfo.value
            ToastHelper.showToast("还差${redInfo?.wt_gold_cha.toString()}金币可兑换0.01元")
        }

        /**
         * 显示提现明细
         */
        fun openWithdrawData() {
            if (!ClickUtils.isFastClick()) return
            startActivity(Intent(this@RedEnvelopRainFragment.activity, NewWithDrawDataActivity::class.java))
        }

        /**
         * 提现点击
         */
        fun showWithdrawHint() {
            val redInfo = mViewModel.redInfo.value
            // 查看是否达到100,达到才可以调用接口请求
            if(redInfo?.red?.toFloatOrNull() == 100f){
                // The request is made only when the balance parses to exactly 100, for example
                // "100.00". Otherwise cha_gold of 100 or more shows the yuan shortfall and smaller
                // values show the gold shortfall; for example cha_gold 500 gives the yuan message
                // and 40 the gold message.
                mViewModel.requestWithdrawInfo()
            }else if(redInfo?.cha_gold!! >= 100){
                ToastHelper.showToast("还差${redInfo.cha}元可以提现")
            }else{
                ToastHelper.showToast("还差${redInfo.cha_gold}金币可以提现")
            }
        }

        fun scrollToLatest() {
            // Uses the item count, so the scroll target is the last index (size minus 1); an empty
            // list does nothing.
            val lastPosition = getTaskAdapter().data.size
            if (lastPosition > 0) {
                // 滚动到最后一位
                mDatabind.recycler.smoothScrollToPosition(lastPosition - 1)
                // 播放 Lottie 动画
                mDatabind.lottieView.playAnimation()
                mDatabind.lottieView.frame = 0 // 强制回到第一帧
            }
        }
    }

    private fun animateMoneyText(tv: TextView, from: Float, to: Float, duration: Long) {
        val fromStr = from.toString()
        val toStr = to.toString()
        // Decimal places come from the Float text; for example 12.5 gives 1 and 13.75 gives 2, so
        // both ends are shown with 2 decimals.
        val fromDecimals = if (fromStr.contains(".")) fromStr.substring(fromStr.indexOf(".") + 1).length else 0
        val toDecimals = if (toStr.contains(".")) toStr.substring(toStr.indexOf(".") + 1).length else 0
        // 取较大的小数位数
        val decimals = Math.max(fromDecimals, toDecimals)
        moneyAnimator = ValueAnimator.ofFloat(from, to).setDuration(duration)
        // 构建格式字符串，保留 decimals 位小数
        val formatStr = "%1$01." + (if(decimals > 0) decimals.toString() else "0") + "f"
        moneyAnimator?.interpolator = AccelerateInterpolator()
        moneyAnimator?.addUpdateListener {
            val cur = String.format(formatStr, it.animatedValue)
            tv.text = cur
            val tt = to.toString()
            // The animator stops early once the formatted text equals to.toString(); for 13.75
            // this happens at "13.75", and otherwise it runs the full duration.
            if (tt == tv.text.toString()) {
                moneyAnimator?.cancel()
            }
        }
        moneyAnimator?.start()
    }

    override fun layoutId() = R.layout.fragment_red_envelop_rain

    private fun showCoinFinishWithdrawDialog() {
        // 显示提现结果弹出框
        activity?.let { it ->
            XPopup.Builder(it).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(RedWithdrawDialog(it,payType) { type ->
                if (type == 0) {
                    // Type 0 finishes the host activity; any other type opens kefu_url from red
                    // info.
                    this@RedEnvelopRainFragment.activity?.finish()
                } else {
                    // 去联系客服
                    WebViewActivity.openUrl(
                        this@RedEnvelopRainFragment.context,
                        mViewModel.redInfo.value?.kefu_url,"客服",false)
                }
            })
        }?.show()
    }

    private fun submitWithdrawWithType(){
        // Verification runs first and returns early if a captcha or phone check was started; the
        // verify callbacks come back here while payType is 1.
        if(handleVerification())return
        // 微信提现
        payType = 1
        val withdrawInfo = mViewModel.redWithdrawInfo.value
        mViewModel.submitWithdraw(withdrawInfo?.money.toString(),withdrawInfo?.tid.toString(),withdrawInfo?.type.toString(),"2",payType.toString())
    }

    /**
     * 验证处理方法
     * @return 如果启动了验证则返回 true（拦截提交），否则返回 false（继续提交）
     */
    private fun handleVerification(): Boolean {
        // The captcha check comes before the phone check. A true return means a check was started
        // and the caller must stop; its completion arrives through failData or resultData and
        // resumes the submit.
        val withdrawInfo = mViewModel.redWithdrawInfo.value
        if (withdrawInfo?.isVerifyCaptcha == true) {
            // 拖动验证
            mViewModel.startCaptcha(requireActivity(), withdrawInfo.captchaId, withdrawInfo.verifyMode)
            return true
        } else if (withdrawInfo?.isVerifyPhone == true) {
            // 手机验证
            mViewModel.requestPermissions(requireActivity())
            return true
        }
        return false
    }

    /**
     * 刷新任务列表引导提示
     */
    private fun updateTaskGuide(isCooling: Boolean) {
        // With statuses ["2","0","1"] and isCooling true, index 2 gets the guide; with
        // ["2","0","0"], index 1 does. When isCooling is false, every guide is off and no scroll
        // happens.
        var hasRed = false
        val adaper = getTaskAdapter()
        // 遍历判断列表内容
        adaper.data.forEach { item ->
            if(item.status=="1"){
                hasRed = true
            }
        }
        var indicatingIndex: Int = -1
        // 记录是否已设置过引导
        var hasSetFirstHiddenUpdate = false
        // 在遍历判断时加上 Index
        adaper.data.forEachIndexed { index, item ->
            when{
                // Every item's showGuide is reset first, so at most one item keeps the guide after
                // the loop.
                !isCooling-> item.showGuide = false
                hasRed -> {
                    item.showGuide = false
                    // 只有还没设置过，且状态是 "1" 时才赋值
                    if (!hasSetFirstHiddenUpdate && item.status == "1") {
                        hasSetFirstHiddenUpdate = true
                        indicatingIndex = index // 记录第一个红点提示的位置
                        item.showGuide = true // 同时设置 showGuide 为 true
                    }
                }
                else -> {
                    item.showGuide = false
                    // 只有还没设置过，且状态是 "0" 时才赋值
                    if (!hasSetFirstHiddenUpdate && item.status == "0") {
                        hasSetFirstHiddenUpdate = true
                        indicatingIndex = index // 记录第一个红点提示的位置
                        item.showGuide = true   // 同时设置 showGuide 为 true
                    }
                }
            }
        }
        if (indicatingIndex != -1) {
            // 滚动到记录的位置
            mDatabind.recycler.smoothScrollToPosition(indicatingIndex)
        }

        // showGuide is changed in place on the adapter's items, so a full refresh is needed for
        // the rows to redraw.
        adaper.notifyDataSetChanged()
    }
}
