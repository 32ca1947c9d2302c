/*
 * Presents a withdrawal screen as a dialog fragment shared through one static instance. It lists
 * withdrawal rules in a three-column grid and drives the submit flow for the chosen rule. initData
 * requests user info and extra-video info, and createObserver's observers store the reply in
 * userInfo, pick selectedRule and redraw the submit button. A submit tap goes through
 * refreshWithdrawState, which picks a payType and then either opens a task, bind, pay-type or
 * verification dialog or submits through the view model. Verification, bind and prepay replies
 * return through the view model's LiveData, which clear the matching flag and re-enter
 * submitWithdraw or refreshWithdrawState.
 */
package com.garrilix.jxjb.withdraw.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.EventCodes
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetCallbacks
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.ui.dialog.WithdrawCloseExtraDialog
import com.garrilix.jxjb.ui.dialog.WithdrawGoldDialogFragment
import com.garrilix.jxjb.ui.dialog.WithdrawTaskDialog
import com.garrilix.jxjb.ui.dialog.WithdrawTipDialog
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.jxjb.withdraw.adapter.WithdrawItemAdapter
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.garrilix.mvvm.ext.initRecyclerView
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWithdrawBinding
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.widget.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus

import unnamed.AdLoader
import unnamed.AdParam
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.DensityUtils
import unnamed.UserManager
import unnamed.TrackEvent
import unnamed.setStatusBarTransparent

/**
 * 提现 Fragment
 */
class WithdrawFragment : BaseVmDbDialogFragment<WithdrawViewModel, FragmentWithdrawBinding>() {

    companion object {
        /**
         * Shared instance handed out by getInstance. dismissFragment clears it only when the host
         * is WithdrawActivity, so a later call there builds a fresh fragment.
         */
        private var sInstance: WithdrawFragment? = null

        /**
         * Used both as the fragment-manager tag in show and as the value returned by
         * getFragmentTag.
         */
        private var TAG = "WithdrawFragment"

        @JvmStatic
        fun getInstance(): WithdrawFragment {
            // The first call builds the fragment, and every later call returns that same object
            // until sInstance is reset to null.
            if (sInstance == null) {
                sInstance = WithdrawFragment()
            }
            return sInstance!!
        }

        fun getFragmentTag(): String {
            return TAG
        }
    }

    // 携带Id类型
    private var withdrawId: String? = null
    // 绑定开始时间
    private var bindStartTime = 0L
    // 提现用户当前信息数据
    private var userInfo: WithdrawUserInfo? = null
    // 提现列表的选择提现对应的索引位置
    private var selectedIndex: Int = 0
    // 提现列表的选择项
    private var selectedRule: WithdrawNoteRuleBean? = null
    // 进行提现支付方式
    private var payType: Int = 2

    /**
     * Cast to WithdrawExtraDialog in the boolLiveData observer, so any popup stored here must be
     * of that type. dismissFragment also dismisses it.
     */
    private var popupView: BasePopupView? = null

    /**
     * Notified from onDismiss after the base dismissal handling has run.
     */
    private var dismissListener: OnFinishListener? = null

    interface OnFinishListener {
        fun onFinish()
    }

    fun setDismissListener(listener: OnFinishListener) {
        this.dismissListener = listener
    }

    /**
     * A null manager makes this a no-op. Otherwise any current showing is closed through
     * dismissFragment first, and the shared instance is then shown under TAG. withdrawId is
     * cleared, so the next user-info update selects by selectedIndex.
     */
    fun show(manager: FragmentManager?) {
        if (manager == null) return
        dismissFragment()
        sInstance?.show(manager, TAG)
        withdrawId = null
    }

    /**
     * show clears withdrawId, so the id is stored after it. The next user-info update then
     * preselects, through selectRuleById, the rule whose withdrawId string equals this value.
     */
    fun showWithWithdrawId(manager: FragmentManager?, id: Int) {
        show(manager)
        withdrawId = id.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setGravity(80)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun isDismissBlocked(): Boolean = true

    override fun layoutId(): Int = R.layout.fragment_withdraw

    /**
     * Dims the root background only when hosted inside WithdrawActivity. It installs ClickProxy as
     * the data-binding presenter for the layout's click handlers, sets up the grid adapter and
     * starts the view model's YiDun auth setup, which needs the hosting activity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (activity is WithdrawActivity) {
            mDatabind.rootLayout.setBackgroundResource(R.color.color_99000000)
        }

        mDatabind.setPresenter(ClickProxy())
        activity?.let { setStatusBarTransparent(it) }

        setupRecyclerView()

        mViewModel.initYiDunAuth(requireActivity())
    }

    /**
     * Registers one observer per view-model LiveData, each tied to this fragment's lifecycle. The
     * userInfo observer is the only observer here that picks selectedRule from server data. The
     * result-style observers react to flags on that rule and re-enter the submit flow.
     */
    override fun createObserver() {
        mViewModel.userInfoLiveData.observe(this) {
            userInfo = it
            mDatabind.topLayout.tvMoney.text = it?.money?.toString()
            // When a rule was already selected, the view model maps it onto the fresh rule list. A
            // null result clears selectedRule and leaves the button as it was.
            if (null != selectedRule) {
                if (!userInfo?.withdrawNoteRules.isNullOrEmpty()) {
                    selectedRule = mViewModel.selectNoteRule(selectedRule, userInfo)
                    if (selectedRule != null) updateSubmitButton()
                }
            }

            // On a "random" refresh, each rule of type "random" with non-zero money is marked
            // selected, stored in selectedRule and pushed to noteRuleLiveData. If several rules
            // match, the last one wins.
            if ("random" == it?.refreshType) {
                userInfo?.withdrawNoteRules?.forEach { rule ->
                    if ("random" == rule?.type && rule.money != 0.0) {
                        rule.isSelect = true
                        selectedRule = rule
                        mViewModel.noteRuleLiveData.value = selectedRule
                    }
                }
            }

            // newList and list are the same rule list. newList is handed to the adapter only after
            // the selection flags below are set, so the grid draws the final isSelect values.
            val newList = userInfo?.withdrawNoteRules
            val list = userInfo?.withdrawNoteRules
            // A null or empty list clears the grid and skips all selection logic.
            if (list.isNullOrEmpty()) {
                getWithdrawItemAdapter().data.clear()
                getWithdrawItemAdapter().notifyDataSetChanged()
                return@observe
            }

            // An empty withdrawId selects by position. A non-empty one selects by id and is then
            // reset to "", so only the first refresh after showWithWithdrawId uses it.
            when (TextUtils.isEmpty(withdrawId)) {
                true -> {
                    list?.forEach { rule ->
                        rule?.isSelect = false
                    }
                    // Keeps the stored position inside the new list. With selectedIndex 4 and a
                    // list of 3 rules, the first rule is selected instead.
                    if (selectedIndex >= list?.size!!) selectedIndex = 0
                    list?.get(selectedIndex)?.isSelect = true
                    selectedRule = list?.get(selectedIndex)
                    updateSubmitButton()
                }
                false -> {
                    selectRuleById()
                    withdrawId = ""
                }
            }
            getWithdrawItemAdapter().setNewData(newList)
        }

        // Shows the task row for the first list entry: its icon, the view model's text and a
        // progress bar. Progress is an integer percent, so finishNum 3 and needNum 5 give 3 * 100
        // / 5 = 60. A negative finishNum counts as 0, and a needNum of 0 leaves the bar unchanged.
        mViewModel.withdrawListLiveData.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                mDatabind.bottomLayout.includedTask.rootLayout.setVisibility(View.VISIBLE)
                val liveItem = list[0]
                if (liveItem.finishNum == null) liveItem.finishNum = 0
                mDatabind.bottomLayout.includedTask.contentText.text = mViewModel.noteBuilder
                ImageLoader.load(context, liveItem.icon!!, mDatabind.bottomLayout.includedTask.leftIcon)

                var progress = 0
                if (liveItem.needNum!! > 0) {
                    val finishNum = if (liveItem.finishNum!! < 0) 0 else liveItem.finishNum
                    progress = finishNum!! * 100 / liveItem.needNum!!
                    mDatabind.bottomLayout.includedTask.progressBar.setProgress(progress)
                }


                // The row counts as waiting once finishNum reaches a positive needNum. In that
                // state the wait icon shows and the progress bar hides; otherwise the finish icon
                // and the bar show.
                val isWait = liveItem.needNum!! > 0 && liveItem.needNum!! <= liveItem.finishNum!!
                if (isWait) {
                    mDatabind.bottomLayout.includedTask.actionIcon.setImageResource(R.mipmap.withdraw_wait)
                } else {
                    mDatabind.bottomLayout.includedTask.actionIcon.setImageResource(R.mipmap.withdraw_to_finish)
                }

                mDatabind.bottomLayout.includedTask.progressBar.visibility = if (isWait) View.GONE else View.VISIBLE
            }
        }

        mViewModel.tokenLiveData.observe(this) {
            val data = mViewModel.withdrawListLiveData.value
            if (!data.isNullOrEmpty()) {
                data[0].needNum
                data[0].finishNum
            }
        }

        // Tells the stored popup to load again, then opens the gold dialog without the continue
        // flag.
        mViewModel.boolLiveData.observe(this) {
            popupView?.apply {
                (this as WithdrawExtraDialog).postLoad()
            }
            showExtraGoldDialog(false)
        }

        // A WechatBean reply is treated as a successful WeChat bind. The nickname and bindWx flag
        // are copied into userInfo, and the submission is retried through submitWithdraw. Any
        // other object is reported as a failed bind.
        mViewModel.objectLiveData.observe(this) {
            when (it) {
                is WechatBean -> {
                    userInfo?.apply {
                        uname = it.nickname
                        bindWx = true
                    }
                    ToastHelper.showToast("微信绑定成功")
                    submitWithdraw()
                }
                else -> {
                    ToastHelper.showToast("绑定失败，请稍后再试！")
                }
            }
        }

        // The value 200 marks a successful bind and sets bindZfb. Any other value is tracked with
        // "0" and reported as a failure.
        mViewModel.valueLiveData.observe(this, {
            when (it) {
                200 -> {
                    userInfo?.apply { bindZfb = true }
                    ToastHelper.showToast("支付宝绑定成功")
                    refreshWithdrawState()
                    // bindStartTime held the bind start in seconds, set in showPayBindDialog, and
                    // is replaced here by the elapsed time. A start at 1000 and a success at 1042
                    // leave 42, which is sent as the event value. A result of 0 or less is sent as
                    // "1".
                    bindStartTime = TimeUtils.currentTimeSeconds() - bindStartTime
                    val time = if (bindStartTime > 0) {
                        bindStartTime.toString()
                    } else {
                        "1"
                    }
                    EventTracker.onEventValue(activity, "Alipay-cashout", "1", time)
                }
                else -> {
                    EventTracker.getInstance().trackEvent("Alipay-cashout", "0")
                    ToastHelper.showToast("支付宝绑定失败")
                }
            }
        })

        mViewModel.resultLiveData.observe(this) {
            when (it) {
                is WithdrawResult -> {
                    // A prepay reply switches typeLiveData from the "1" set by updateSubmitButton
                    // to "2" and then submits again. On payType 1 it calls submitWithdraw
                    // directly; otherwise it runs the full refreshWithdrawState checks.
                    if (it.prepay == "1") {
                        mViewModel.typeLiveData.value = "2"
                        if (payType == 1) {
                            submitWithdraw()
                        } else {
                            refreshWithdrawState()
                        }
                        return@observe
                    }
                    // While extraFlagLiveData is true, the amount shown comes from the first
                    // withdraw-list entry rather than selectedRule. The flag is cleared, so the
                    // next success uses the rule amount again.
                    if (mViewModel.extraFlagLiveData.value == true) {
                        mViewModel.extraFlagLiveData.value = false
                        val data = mViewModel.withdrawListLiveData.value
                        val money: Float? = data?.get(0)?.money
                        showWithdrawSuccessDialog(money?.toDouble()) // 显示提现到账弹窗
                    } else showWithdrawSuccessDialog(selectedRule?.money) // 显示提现到账弹窗
                    EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
                }
                is YiDunVerifyBean -> {
                    selectedRule?.isVerifyCaptcha = false
                    if (payType == 1) {
                        submitWithdraw()
                    } else {
                        refreshWithdrawState()
                    }
                }
                "random" -> {
                    ToastHelper.showToast("已解锁提现金额")
                    mViewModel.requestUserInfo(UserManager.getInstance().getUserId(), "1", "random")
                    showRandomTxUnlockedDialog()
                }
                "sign" -> {
                    // Clearing qdjiesuo lets updateSubmitButton and refreshWithdrawState skip the
                    // "sign" branch for this rule. The retry runs only when rules are present.
                    selectedRule?.qdjiesuo = false
                    if (userInfo?.withdrawNoteRules?.isNotEmpty() == true) refreshWithdrawState()
                }
                is YIDunAuthBean -> {
                    // checkVerification treats isVerifyPhone 0 as passed, so the retry gets past
                    // the phone check.
                    selectedRule?.isVerifyPhone = 0
                    if (payType == 1) {
                        submitWithdraw()
                    } else {
                        refreshWithdrawState()
                    }
                }
                is RequestFailModel -> {
                    ToastHelper.showToast(it.errMsg)
                }
            }
        }

        // Receives the YiDun login result from onRequestPermissionsResult. Indexes 0 and 1 are
        // read, so a non-empty list must hold both strings; an empty list restarts the auth
        // request.
        mViewModel.permissionsLiveData.observe(this) {
            Log.e("zhoulin", "收到消息--")
            if (it.isNotEmpty()) {
                mViewModel.submitAuth(it[0], it[1])
            } else {
                mViewModel.requestYiDunAuth(requireActivity())
            }
        }

        mViewModel.refreshLiveData.observe(this) {
            // Performs the same retry as the YiDun auth result: it marks the phone check passed
            // and resumes on the current payType.
            selectedRule?.isVerifyPhone = 0
            if (payType == 1) {
                submitWithdraw()
            } else {
                refreshWithdrawState()
            }
        }

        mViewModel.descLiveData.observe(this) {
            showTaskVideoDialog()
        }

        mViewModel.taskDoneLiveData.observe(this) {
            refreshWithdrawState()
        }

        mViewModel.extraFlagLiveData.observe(this) { it }
        mViewModel.silentFlagLiveData.observe(this) { }

        mViewModel.showGoldLiveData.observe(this) {
            showGoldDialog()
        }

        mViewModel.prepaySubmitLiveData.observe(this) {
            // Submits with prepay "2" straight to the view model, without checkVerification, using
            // the selected rule and the current payType.
            mViewModel.submitWithdraw(selectedRule?.money.toString(), selectedRule?.withdrawId.toString(), selectedRule?.type.toString(), "2", payType.toString())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 1001 is handled. The YiDun login result is posted to
        // permissionsLiveData: both strings when neither is empty, or an empty list otherwise.
        if (requestCode == 1001) {
            YiDunAuthUtil.getInstance().login { s: String, s2: String ->
                val list = ArrayList<String>()
                Log.e("zhoulin", "授权成功s")
                Log.e("zhoulin", "授权成功s2")
                if (s.isNotEmpty() && s2.isNotEmpty()) {
                    list.add(s)
                    list.add(s2)
                    mViewModel.permissionsLiveData.value = list
                } else {
                    mViewModel.permissionsLiveData.value = list
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // initWithContext runs before both requests. User info is requested with refreshType
        // "userInfo", so the observer's random branch does not apply on first load.
        mViewModel.initWithContext(requireContext())
        mViewModel.requestUserInfo(UserManager.getInstance().getUserId(), "1", "userInfo")
        mViewModel.requestExtraVideoInfo("1")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onFinish()
    }

    override fun onResume() {
        super.onResume()
        // Saves the home step view's gold-animation flag and forces it on while this screen is
        // resumed. onDestroy writes the saved value back.
        stepViewWasShown = NewHomeStepView.canShowGoldAnimation
        NewHomeStepView.canShowGoldAnimation = true
        EventTracker.getInstance().onEvent(AppConstants.appContext, "cashoutpage_view")
    }

    override fun onDestroy() {
        super.onDestroy()
        NewHomeStepView.canShowGoldAnimation = stepViewWasShown
        EventTracker.getInstance().onEvent(AppConstants.appContext, "cashoutpage_view")
    }

    /**
     * Target of the layout's click bindings, installed as presenter in initView.
     */
    inner class ClickProxy {

        @TrackEvent(desc = "提现页-立即提现按钮", key = "cashout-popup-click", name = "cashout")
        fun onWithdrawClick() {
            // Does nothing until both user info and a rule are loaded. The whole submit decision
            // then runs in refreshWithdrawState.
            if (null != selectedRule && null != userInfo) {
                EventTracker.getInstance().onEvent(activity, "cashoutpg-click")
                refreshWithdrawState()
            }
        }

        fun onCoinClick() {
            showAdTransitionDialog("coin")
        }

        fun onCashoutClick() {
            // If any random rule still has jhjiesuo set, the close is intercepted by
            // WithdrawCloseExtraDialog. The return inside the inline forEach leaves onCashoutClick
            // itself, so dismissFragment is skipped.
            if (null != userInfo && !userInfo?.withdrawNoteRules.isNullOrEmpty()) {
                userInfo?.withdrawNoteRules?.forEach { rule ->
                    if ("random" == rule?.type && rule.jhjiesuo == true) {
                        showWithdrawExtraCloseDialog()
                        return
                    }
                }
            }
            dismissFragment()
        }

        fun onVideoClick() {
            if (!ClickUtils.isFastClick()) return

            val data = mViewModel.withdrawListLiveData.value
            // Opens the extra dialog only when the withdraw list has at least one entry.
            if (!data.isNullOrEmpty()) {
                data[0].needNum
                data[0].finishNum
                EventTracker.getInstance().onEvent(activity, "cashoutpg-vedio-click")
                showWithdrawExtraDialog()
            }
        }

        fun onRuleClick() {
            if (!ClickUtils.isFastClick()) return

            // Opens userInfo.txguizeUrl in WebViewActivity. A null userInfo passes a null url.
            WebViewActivity.openUrl(activity, userInfo?.txguizeUrl, "", false)
        }

        fun onEarnClick() {
            if (!ClickUtils.isFastClick()) return

            // earnTip becomes visible only in updateSubmitButton's insufficient-balance branch. In
            // that state this button starts the "coin" reward ad instead of a withdrawal.
            if (mDatabind.earnTip.visibility == View.VISIBLE) {
                EventTracker.getInstance().onEvent(activity, "cashoutpg-earnmoney-click")
                onCoinClick()
            } else {
                onWithdrawClick()
            }
        }

        fun onDataClick() {
            if (!ClickUtils.isFastClick()) return

            startActivity(Intent(activity, NewWithDrawDataActivity::class.java))
        }
    }

    private fun submitWithdraw() {
        // Stops when checkVerification has started or blocked a step. Otherwise it switches to
        // payType 1 and submits with the current typeLiveData value, which must be non-null.
        if (checkVerification()) return
        payType = 1
        submitWithdrawRequest(selectedRule?.money.toString(), selectedRule?.withdrawId.toString(), selectedRule?.type.toString(), mViewModel.typeLiveData.value!!, payType.toString())
    }

    private fun showExtraGoldDialog(isContinue: Boolean) {
        // Choosing the double option dismisses this fragment's dialog and shows a DOUBLE_VIDEO
        // reward ad. Closing it dismisses this fragment with a result.
        if (!ClickUtils.canClick()) return
        val dialog = NineLotteryGoldDialogFragment.newInstance()
        dialog.isExtraVideoResult = true
        dialog.setListener(object : NineLotteryGoldDialogFragment.OnGoldActionListener {
            override fun onDoubleVideo() {
                this@WithdrawFragment.dialog?.dismiss()
                mViewModel.showRewardAd(requireActivity(), EventCodes.DOUBLE_VIDEO)
            }

            override fun onClose() {
                dismissWithResult(Any())
            }
        })
        dialog.isContinue = isContinue
        // The tag is the string form of the function reference.
        dialog.show(requireFragmentManager(), (WithdrawFragment::showExtraGoldDialog).toString())
    }

    private fun submitWithdrawRequest(money: String, withdrawId: String, type: String, prepay: String, zfb: String) {
        mViewModel.submitWithdraw(money, withdrawId, type, prepay, zfb)
    }

    private fun setupNetwork() {
        // Creates the NetCallbacks helper once and attaches a new WithdrawFragmentCallback on
        // every call. It runs before the support page opens from the success dialog.
        if (networkHelper == null) {
            networkHelper = NetCallbacks()
        }
        networkHelper?.setResultCallback(WithdrawFragmentCallback())
    }

    private fun updateSubmitButton() {
        // Resets typeLiveData to "1" and publishes selectedRule, then applies one button state.
        // The checks run in order and the first match returns. For random rules, jhjiesuo true
        // gives the locked video button, and qdjiesuo true with jhjiesuo false gives the video
        // button. jhjiesuo false alone disables the button and hides the extra row. Other rules
        // compare balance with the rule amount.
        mViewModel.typeLiveData.value = "1"
        mViewModel.noteRuleLiveData.value = selectedRule
        if (null != userInfo) {
            mDatabind.bottomLayout.extraLayout.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            if ("random" == selectedRule?.type && selectedRule?.jhjiesuo != null && selectedRule?.jhjiesuo == true) {
                mDatabind.ivSubmit.isEnabled = true
                mDatabind.ivSubmit.setImageResource(R.mipmap.withdraw_locked_submit_video)
                mDatabind.earnTip.visibility = View.GONE
                mDatabind.ivSubmit.animation = anim
                return
            }

            if ("random" == selectedRule?.type && selectedRule?.qdjiesuo != null && selectedRule?.qdjiesuo == true && selectedRule?.jhjiesuo != null && selectedRule?.jhjiesuo == false) {
                mDatabind.ivSubmit.isEnabled = true
                mDatabind.ivSubmit.setImageResource(R.mipmap.withdraw_submit_video)
                mDatabind.earnTip.visibility = View.GONE
                mDatabind.ivSubmit.animation = anim
                return
            }

            if ("random" == selectedRule?.type && selectedRule?.jhjiesuo != null && selectedRule?.jhjiesuo == false) {
                mDatabind.ivSubmit.isEnabled = false
                mDatabind.ivSubmit.setImageResource(R.mipmap.withdraw_daily_submit)
                mDatabind.earnTip.visibility = View.GONE
                mDatabind.bottomLayout.extraLayout.visibility = View.GONE
                mDatabind.ivSubmit.animation = null
                return
            }

            // A null amount is treated as 0.0, so such a rule passes the balance check whenever
            // the balance is not negative.
            if (selectedRule?.money == null) selectedRule?.money = 0.0
            // With a balance below the amount, for example 0.5 against 1.0, and yundong_red_remain
            // 0, the button is disabled and the extra row hidden. Otherwise in that case the video
            // button and earnTip show. A balance at or above the amount enables the normal submit
            // button.
            if (userInfo?.money!! < selectedRule?.money!!) {
                mDatabind.ivSubmit.isEnabled = true
                if (userInfo?.yundong_red_remain == 0) {
                    mDatabind.earnTip.visibility = View.GONE
                    mDatabind.ivSubmit.isEnabled = false
                    mDatabind.ivSubmit.setImageResource(R.mipmap.withdraw_money_submit_unable)
                    mDatabind.ivSubmit.animation = null
                    mDatabind.bottomLayout.extraLayout.visibility = View.GONE
                    return
                } else {
                    mDatabind.ivSubmit.setImageResource(R.mipmap.withdraw_money_submit_video)
                    mDatabind.earnTip.visibility = View.VISIBLE
                    mDatabind.ivSubmit.animation = anim
                }
            } else {
                mDatabind.ivSubmit.isEnabled = true
                mDatabind.ivSubmit.setImageResource(R.mipmap.withdraw_submit)
                mDatabind.earnTip.visibility = View.GONE
                mDatabind.ivSubmit.animation = anim
            }
        }
    }

    @TrackEvent(desc = "提现任务弹窗-去完成", key = "cashout-popup-click", name = "cashout")
    private fun submitCashoutTask() {
        mViewModel.showRewardAd(requireActivity(), EventCodes.VIDEO_REWARD)
    }

    /**
     * Holds the value of NewHomeStepView.canShowGoldAnimation captured in onResume and restored in
     * onDestroy.
     */
    private var stepViewWasShown: Boolean = false

    /**
     * A single adapter for the fragment's lifetime, created on first access from
     * setupRecyclerView.
     */
    private val withdrawAdapter: WithdrawItemAdapter by lazy { WithdrawItemAdapter() }

    private fun getWithdrawItemAdapter(): WithdrawItemAdapter = withdrawAdapter

    private var networkHelper: NetCallbacks? = null

    private fun setupRecyclerView() {
        mDatabind.recyclerView.initRecyclerView(
            GridLayoutManager(context, 3),
            getWithdrawItemAdapter(),
            false
        )
        mDatabind.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp(8f), DensityUtils.dp(8f), false))
        // Moves the single selection: every item's isSelect is rewritten so only the tapped one
        // stays set. extraFlagLiveData is cleared so a later success uses this rule's amount, and
        // the button state is recomputed.
        getWithdrawItemAdapter().setOnItemClickListener { _, _, index ->
            selectedIndex = index
            for (idx in 0 until getWithdrawItemAdapter().data.size) {
                val itemRule = getWithdrawItemAdapter().data[idx] as WithdrawNoteRuleBean
                itemRule.isSelect = index == idx
            }
            getWithdrawItemAdapter().notifyDataSetChanged()
            mViewModel.extraFlagLiveData.value = false
            selectedRule = getWithdrawItemAdapter().data[index] as WithdrawNoteRuleBean
            updateSubmitButton()
        }
    }

    /**
     * Marks the rule whose withdrawId string equals withdrawId and clears all the others, then
     * redraws the button. If nothing matches, every flag ends up cleared and selectedRule keeps
     * its previous value.
     */
    private fun selectRuleById() {
        val rules = userInfo?.withdrawNoteRules
        if (rules.isNullOrEmpty()) return
        for (rule in rules) {
            if (rule?.withdrawId.toString() == withdrawId) {
                if (rule != null) {
                    rule.isSelect = true
                }
                if (rule != null) {
                    selectedRule = rule
                }
            } else {
                rule?.isSelect = false
            }
        }
        updateSubmitButton()
    }

    /**
     * Returns true when submission must stop. With captchaVerifyOut set, it shows
     * captchaVerifyOutText. A rule needing captcha gets the verify dialog (type 2) when isBig, or
     * a direct captcha otherwise. A rule whose isVerifyPhone is not 0 gets the verify dialog (type
     * 1) when isBig, or a permission request otherwise. Each started check reports back through
     * the view model so the flow can retry.
     */
    private fun checkVerification(): Boolean {
        if (userInfo?.captchaVerifyOut == true) {
            ToastHelper.showToast(userInfo?.captchaVerifyOutText!!)
            return true
        }

        selectedRule?.apply {
            if (this.isVerifyCaptcha == true) {
                if (selectedRule != null && selectedRule?.isBig == true) {
                    showVerifyDialog(2)
                } else {
                    mViewModel.startCaptcha(requireActivity(), selectedRule)
                }
                return true
            }
        }

        var hasVerified = false
        if (!hasVerified) {
            if (selectedRule?.isVerifyPhone == 0) {
                hasVerified = true
            }
        }
        if (!hasVerified) {

            if (null != selectedRule && selectedRule?.isBig == true) showVerifyDialog(1)
            else mViewModel.requestPermissions(requireActivity())

            return true
        }
        return false
    }

    private fun showAdTransitionDialog(type: String) {
        // Shows the transition dialog; its callback starts the reward ad of the given type
        // ("coin", "random" or "sign" in this code).
        activity?.let {
            ADTransitionDialog.show(it) {
                mViewModel.showRewardAdByType(requireActivity(), type)
            }
        }
    }

    private fun showWithdrawExtraDialog() {
        // Does nothing when the app config's sytxcs is 0. Otherwise it shows the shared
        // WithdrawExtraDialogFragment in the activity's fragment manager.
        if (AppConfigRequest.appConfig.sytxcs == 0) return
        WithdrawExtraDialogFragment.obtainInstance().showInManager(activity?.supportFragmentManager)
    }

    private fun showGoldDialog() {
        // Gated by ClickUtils.canClick. The dialog's callback starts a GOLD_DIALOG reward ad.
        if (!ClickUtils.canClick()) return
        val dialog = WithdrawGoldDialogFragment.newInstance()
        dialog.setCallback {
            mViewModel.showRewardAd(requireActivity(), EventCodes.GOLD_DIALOG)
        }
        dialog.show(requireFragmentManager(), (WithdrawFragment::showGoldDialog).toString())
    }

    @TrackEvent(desc = "打款失败弹窗", key = "cashout-popup-show", name = "cashout")
    fun showPayBindDialog() {
        // Opens the bind dialog for the current payType. Choice 2 records the start time in
        // seconds, later turned into elapsed time by the valueLiveData observer, and confirms
        // through the view model. Any other choice sets the BIND progress text.
        activity?.let {
            val windowDialog = XPopup.Builder(it)
            val bindDialog = PayBindDialog(it, payType, @TrackEvent(desc = "打款失败弹窗-立即绑定", key = "cashout-popup-click", name = "cashout") { index: Int ->
                if (index == 2) {
                    bindStartTime = TimeUtils.currentTimeSeconds()
                    mViewModel.onConfirm()
                } else mViewModel.setProgressText(EventCodes.BIND)
            }, { })
            windowDialog.asCustom(bindDialog)
            bindDialog.show()
        }
    }

    fun showErrorTip(tipType: Int, tipMsg: String) {
        // tipType and tipMsg go straight to WithdrawTipDialog. This code uses 2 with a data-error
        // message, and 5 with an empty message when userInfo.status is "2".
        activity?.let {
            val windowDialog = XPopup.Builder(it)
            val tipDialog = WithdrawTipDialog(it, tipType, tipMsg, { })
            windowDialog.asCustom(tipDialog)
            tipDialog.show()
        }
    }

    @TrackEvent(desc = "提现任务弹窗", key = "cashout-popup-show", name = "cashout")
    private fun showTaskVideoDialog() {
        // Progress is 0 for payType 2 and 1 otherwise. Action 1 re-runs refreshWithdrawState once
        // dayVideo reaches needVideo, and otherwise starts another task reward ad. selectedRule
        // and both counts must be non-null.
        val progress = if (payType == 2) 0 else 1
        val wnDialog = WithdrawTaskDialog.Build().apply {
            this.setProgress(progress)
            this.setCallback {
                if (it == 1) {
                    if (selectedRule?.dayVideo!! >= selectedRule?.needVideo!!) {
                        refreshWithdrawState()
                    } else {
                        submitCashoutTask()
                    }
                }
            }
        }.build(requireActivity(), selectedRule?.money.toString(), selectedRule?.dayVideo!!, selectedRule?.needVideo!!)
        val windowDialog = XPopup.Builder(requireContext())
        windowDialog.dismissOnTouchOutside(true)
        windowDialog.dismissOnBackPressed(true)
        windowDialog.asCustom(wnDialog)
        wnDialog.show()
    }

    private fun showVerifyDialog(type: Int) {
        // Skipped when the fragment is gone or has no activity. Type 2 routes the verify button to
        // the captcha and any other type to the permission request. The text is userInfo.yzsm
        // rendered as scrollable HTML, and the bottom ad shows only when the config switch is on.
        if (isFragmentGone() || activity == null) return
        val verifyDialog = CommonDialog(activity, true).apply {
            this.setCanceledOnTouchOutside(true)
            val v = View.inflate(activity, R.layout.dialog_new_withdraw_verify, null)
            val tipTv: TextView = v.findViewById(R.id.tv_msg)
            val verifyBtn: Button = v.findViewById(R.id.verify_btn)
            val closeImg: ImageView = v.findViewById(R.id.closeIv)
            val adCon: FrameLayout = v.findViewById(R.id.fl_ad_container)
            if (AppConfigRequest.appConfig.isDialog_bottom_ad_switch) {
                AdLoader.showBottomAd(activity, adCon, AdParam(position = "安全验证弹窗底部"))
            } else {
                adCon.gone()
            }
            tipTv.movementMethod = ScrollingMovementMethod.getInstance()
            tipTv.text = Html.fromHtml(userInfo?.yzsm ?: "", Html.FROM_HTML_MODE_COMPACT)
            verifyBtn.setOnClickListener {
                this@apply.dismiss()
                if (type == 2) {
                    mViewModel.startCaptcha(requireActivity(), selectedRule)
                } else {
                    mViewModel.requestPermissions(requireActivity())
                }
            }
            closeImg.setOnClickListener { this@apply.dismiss() }
            this.setView(v)
            if (!isShowing) show()
        }
    }

    private fun showWithdrawExtraCloseDialog() {
        // Cannot be dismissed by an outside touch or by back. Index 0 closes the withdraw screen,
        // and any other index starts the "random" reward ad.
        activity?.let {
            val windowDialog = XPopup.Builder(it)
            windowDialog.dismissOnTouchOutside(false)
            windowDialog.dismissOnBackPressed(false)
            val closeDialog = WithdrawCloseExtraDialog(it, { index ->
                if (index == 0) {
                    dismissFragment()
                } else {
                    showAdTransitionDialog("random")
                }
            })
            windowDialog.asCustom(closeDialog)
            closeDialog.show()
        }
    }

    @TrackEvent(desc = "随机金额解锁弹窗", key = "money-unlock-show", name = "money-unlock")
    fun showRandomTxUnlockedDialog() {
        activity?.let {
            val windowDialog = XPopup.Builder(it)
            val unlockedDialog = RandomTxGoldDialog(it, { })
            windowDialog.asCustom(unlockedDialog)
            unlockedDialog.show()
        }
    }

    private fun dismissFragment() {
        // Inside WithdrawActivity, the shared instance is dropped and the activity finished.
        // Elsewhere the fragment is dismissed with a result. Any stored popup is dismissed in both
        // cases.
        if (activity is WithdrawActivity) {
            sInstance = null
            activity?.finish()
        } else {
            dismissWithResult()
        }
        popupView?.dismiss()
    }

    private fun showPayTypeSelectDialog(money: Double?) {
        // money must be non-null. Choice 0 does nothing. Otherwise the choice becomes payType, and
        // if that path is unbound (bindZfb false for 2, bindWx false for 1) the bind dialog opens
        // instead of a submission.
        activity?.let {
            val windowDialog = XPopup.Builder(it)
            val selectDialog = WithdrawSelectPayTypeDialog(it, money!!, payTypeCallback@{ type ->
                if (type == 0) return@payTypeCallback
                payType = type
                Log.e("zhoulin", "payType:${payType}")
                Log.e("zhoulin", "withdrawUserInfo?.bindZfb:${userInfo?.bindZfb}")
                if (payType == 2 && userInfo?.bindZfb == false) {
                    showPayBindDialog()
                } else {
                    if (payType == 1) {
                        if (userInfo?.bindWx == false) {
                            showPayBindDialog()
                            return@payTypeCallback
                        }
                    }
                    this.submitWithdraw()
                }
            })
            windowDialog.asCustom(selectDialog)
            selectDialog.show()
        }
    }

    private fun refreshWithdrawState() {
        // Decides the next step for the selected rule. The checks run in order, and each branch
        // that opens a dialog returns. Missing data shows an error tip, and dayVideo below a
        // positive needVideo opens the task dialog. Status "2" shows tip 5, and random rules still
        // locked by jhjiesuo or qdjiesuo start the matching reward ad.
        if (null == userInfo || userInfo?.withdrawNoteRules == null || null == selectedRule) {
            showErrorTip(2, "数据异常")
            return
        }

        if (selectedRule?.needVideo!! > 0 && selectedRule?.dayVideo!! < selectedRule?.needVideo!!) {
            payType = if (userInfo?.bindWx == true) 1 else 2
            showTaskVideoDialog()
            return
        }

        if (userInfo?.status == "2") {
            showErrorTip(5, "")
            return
        }

        if ("random" == selectedRule?.type && selectedRule?.jhjiesuo != null && selectedRule?.jhjiesuo == true) {
            showAdTransitionDialog("random")
            return
        }

        if ("random" == selectedRule?.type && selectedRule?.qdjiesuo != null && selectedRule?.qdjiesuo == true && selectedRule?.jhjiesuo != null && selectedRule?.jhjiesuo == false) {
            showAdTransitionDialog("sign")
            return
        }

        // Amounts outside 0.1 to 200.0 need bindZfb. For example, 0.05 or 300.0 with bindZfb false
        // opens the bind dialog on payType 2.
        if (selectedRule?.money!! < 0.1 || selectedRule?.money!! > 200.0) {
            if (userInfo?.bindZfb == false) {
                payType = 2
                showPayBindDialog()
                return
            }
        }

        // Covers amounts from 0.1 to 200.0 inclusive. With neither account bound, the user picks a
        // pay type. Otherwise bindWx decides: 50.0 with bindWx true submits on payType 1, and with
        // only bindZfb it submits on payType 2.
        if (!(selectedRule?.money!! < 0.1) && !(selectedRule?.money!! > 200.0)) {
            if (userInfo?.bindWx == false && userInfo?.bindZfb == false) {
                showPayTypeSelectDialog(selectedRule?.money)
                return
            }
            payType = if (userInfo?.bindWx == true) 1 else 2
            if (!checkVerification()) {
                submitWithdrawRequest(selectedRule?.money.toString(), selectedRule?.withdrawId.toString(), selectedRule?.type.toString(), mViewModel.typeLiveData.value!!, payType.toString())
            }
            return
        }

        // 金额超出范围时走支付宝提现
        // payType is set before the verification check, so a resumed withdraw stays on Alipay.
        payType = 2
        // Reached only by out-of-range amounts where bindZfb is not false, for example 300.0 with
        // bindZfb true.
        if (!checkVerification()) {
            submitWithdrawRequest(selectedRule?.money.toString(), selectedRule?.withdrawId.toString(), selectedRule?.type.toString(), mViewModel.typeLiveData.value!!, payType.toString())
        }
    }

    @TrackEvent(desc = "提现到账弹窗", key = "cashout-popup-show", name = "cashout")
    private fun showWithdrawSuccessDialog(money: Double?) {
        val resultBean = mViewModel.resultLiveData.value as? WithdrawResult
        val isBig = resultBean?.is_big ?: false
        val type = if (isBig) {
            -1
        } else 2
        activity?.let {
            val windowDialog = XPopup.Builder(it)
            windowDialog.shadowBgColor(Color.parseColor("#cc000000"))
            // The pay-type argument is 0 for payType 2 and 1 otherwise.
            val paymentDialog = MakePaymentDialog(it, money.toString(), if (payType == 2) 0 else 1, resultBean?.withdraw_tips2
                    ?: "", "提现成功弹窗底部", true, type, resultBean?.detx_btn_text
                    ?: "", isBig) { data ->
                Log.e("zhoulin", "type:${data}")
                mViewModel.ignoreFlag(true)
                withdrawId = ""
                if (data == 1) {
                    if (isBig) {
                        setupNetwork()
                        val intent = Intent(activity, WebViewActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putString("Url", resultBean?.waiter_url ?: "")
                                putString("Task", "Login")
                                putString("Title", "客服反馈")
                            })
                        }
                        activity?.startActivity(intent)
                    } else {
                        var isNoNeedVideo = true
                        if (selectedRule?.needVideo!! <= 1) {
                            val dataList = withdrawAdapter.data
                            dataList.forEach { item ->
                                val listItem = item as WithdrawNoteRuleBean
                                if (listItem.needVideo!! > 1) {
                                    selectedRule = listItem
                                    isNoNeedVideo = false
                                }
                            }
                        }
                        if (isNoNeedVideo) {
                            showWithdrawExtraDialog()
                        } else {
                            showTaskVideoDialog()
                        }
                    }
                } else {
                    mViewModel.showInterAd(requireActivity(), 1011)
                }
                mViewModel.requestExtraVideoInfo("1")
                mViewModel.requestUserInfo(UserManager.getInstance().getUserId(), "1", "userInfo")
            }
            windowDialog.asCustom(paymentDialog)
            paymentDialog.show()
        }
    }
}
