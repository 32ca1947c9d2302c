/*
 * Runs the idiom challenge home screen. Each home payload from AnswerHomeViewModel goes through
 * onHomeData into updateHome, which fills the top bar, picks the start button, progress bar and
 * notice text by bmCgStatus, and starts countdown timers whose onFinish calls refreshHomeData, so
 * the screen keeps reloading itself. Dialogs call view model actions, and their results come back
 * through the observers set up in createObserver. Flags such as requestSent, limitedActivityShown,
 * resultPending, refreshOnResume, firstResume, initialized and firstDataLoad set the order of
 * one-time prompts and decide when to reload on resume or on a visibility change. Timers and the
 * rotate animator are cancelled in onDestroyView.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.fragment.UserWalletFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResource
import com.garrilix.common.network.BindResultListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickDateUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import unnamed.ScreenUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.walk.utils.ali.AliAuthHelper
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdManager
import unnamed.DelayTask
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.MainHandler
import unnamed.SpUtils
import unnamed.applyTopInset
import unnamed.getStatusBarHeight
import unnamed.clickWithTrigger
import unnamed.setStatusBarTransparent

/**
 * 首页 猜成语
 */
class AnswerHomeFragment :
    BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(), BindResultListener {
    private var rankPopup: BasePopupView? = null
    private var limitedActivityPopup: BasePopupView? = null
    private var signInPopup: BasePopupView? = null
    private var answerResultPopup: BasePopupView? = null
    private var gameTaskPopup: BasePopupView? = null
    /**
     * Drives the remaining-time text under the progress bar while bmCgStatus is 2. Its onFinish
     * sets resultPending and reloads.
     */
    private var rewardTimer: CountDownTimer? = null
    private var cgadoptTimer: CountDownTimer? = null
    private var nextLiveTimer: CountDownTimer? = null
    private var redAnim: AnimManager? = null
    private var bubbleAnim: AnimManager? = null
    private var rewardAnim: AnimManager? = null
    private var rotateAnimator: Animator? = null
    private var withdrawPopup: BasePopupView? = null
    private var securityPopup: BasePopupView? = null
    private var energyOverPopup: BasePopupView? = null
    /**
     * Seconds copied from cgingInfo.sjjsb_time, and only while bmCgStatus is 2. Each tick of
     * nextLiveTimer decrements it while it is positive and the timer was started as eligible.
     */
    private var sjjsbTime = 0
    /**
     * Milliseconds left on nextLiveTimer. It is set to the full duration at start and updated on
     * every tick.
     */
    private var countdownMillis = 0L
    /**
     * Ensures that only the first successful home load in this fragment instance requests the
     * sign-in list or the qualify result. onCreateView does not reset it, unlike the other
     * first-time flags.
     */
    private var requestSent = false
    /**
     * Latest home payload. Handlers read it and sometimes change it locally (bmCgStatus,
     * bind_phone) so that later decisions take effect before the reload arrives.
     */
    private var homeResult: AnswerHomeBean.Result? = null
    /**
     * Raised when the reward countdown ends. The next successful load whose remainingTime is zero
     * or less consumes it and asks for the result.
     */
    private var resultPending = false
    /**
     * True when the first load took the qualify-result path instead of asking for the sign-in
     * list. Closing the limited-activity or result dialog then requests the sign-in list once and
     * clears the flag, so the sign-in dialog comes after those dialogs.
     */
    private var limitedActivityShown = false
    /**
     * True until the end of the first onResume after each view creation. It separates the first
     * display from later returns to this screen.
     */
    private var firstResume = true
    /**
     * Makes onFirstVisible request home data only once per view creation.
     */
    private var initialized = false

    //红包动画
    @SuppressLint("UseRequireInsteadOfGet")
    private fun playRedEnvelopeAnim(view: View?) {
        // The manager is built only once, so the start view and end view from the first call are
        // kept. A later call with a different view still animates from the first one.
        if (isFragmentGone() || view == null) return
        val activity = activity ?: return
        // The ad is requested on every call, before the animation, even when the animation is
        // reused.
        AdManager.showAd()
        if (redAnim == null) {
            redAnim = AnimManager.Builder().apply {
                setActivity(activity)
                setModule(AnimManager.AnimModule.SMALL)
                setStartView(view)
                setEndView(mDatabind.includeHomeTopBar.ivAnswerAnim)
                setListener(object : AnimManager.AnimListener {
                    override fun onAnimEnd(anim: AnimManager) {
                        // Each time the animation ends, a PauseAnimsDelayTask bound to this
                        // fragment is posted 2000 ms later.
                        MainHandler.postDelayed(PauseAnimsDelayTask(this@AnswerHomeFragment), 2000)
                    }

                    override fun onAnimStart(anim: AnimManager) {}
                })
                setImageUrl("red")
                setDuration(1000)
            }.build()
        }
        // One immediate start plus four posted starts at 100 ms steps gives five starts within 400
        // ms. Each posted start checks isFragmentGone again, so starts that fire after the view is
        // gone are skipped.
        startRedAnim()
        postRedAnim(100)
        postRedAnim(200)
        postRedAnim(300)
        postRedAnim(400)
    }

    private fun startRedAnim() {
        if (!isFragmentGone()) redAnim?.start()
    }

    private fun postRedAnim(delay: Long) {
        MainHandler.postDelayed(object : DelayTask() {
            override fun run() = startRedAnim()
        }, delay)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun playBubbleAnim(view: View?) {
        if (isFragmentGone() || view == null) return
        val activity = activity ?: return
        if (bubbleAnim == null) {
            bubbleAnim = AnimManager.Builder().apply {
                setActivity(activity)
                setModule(AnimManager.AnimModule.SMALL)
                setStartView(view)
                setEndView(mDatabind.includeHomeTopBar.ivRewardIcon)
                setListener(object : AnimManager.AnimListener {
                    override fun onAnimEnd(anim: AnimManager) {
                        MainHandler.postDelayed(PauseAnimsDelayTask(this@AnswerHomeFragment), 2000)
                    }

                    override fun onAnimStart(anim: AnimManager) {}
                })
                setImageUrl("")
                setDuration(1000)
            }.build()
        }
        // Same burst pattern as the red envelope animation: an immediate start and four more at
        // 100, 200, 300 and 400 ms, all flying toward the reward icon.
        startBubbleAnim()
        postBubbleAnim(100)
        postBubbleAnim(200)
        postBubbleAnim(300)
        postBubbleAnim(400)
    }

    private fun startBubbleAnim() {
        if (!isFragmentGone()) bubbleAnim?.start()
    }

    private fun postBubbleAnim(delay: Long) {
        MainHandler.postDelayed(object : DelayTask() {
            override fun run() = startBubbleAnim()
        }, delay)
    }

    /**
     * Pauses all three managers together, whichever one triggered the pause. It does nothing once
     * the fragment is gone.
     */
    internal fun pauseAnims() {
        if (isFragmentGone()) return
        redAnim?.pause()
        rewardAnim?.pause()
        bubbleAnim?.pause()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun playRewardAnim(view: View?) {
        // Unlike the other two animations, this one checks ClickUtils.isClickAllowed instead of
        // isFragmentGone, so a tap that is not allowed leaves without animating or navigating.
        if (!ClickUtils.isClickAllowed() || view == null) return
        val activity = activity ?: return
        if (rewardAnim == null) {
            rewardAnim = AnimManager.Builder().apply {
                setActivity(activity)
                setDuration(600)
                setModule(AnimManager.AnimModule.SMALL)
                setStartView(view)
                setEndView(mDatabind.ivEnergyAnimOver)
                setListener(object : AnimManager.AnimListener {
                    override fun onAnimEnd(anim: AnimManager) {
                        rewardAnim?.pause()
                        // At the end of the animation it decides where to go. Status 2 or at least
                        // one life enters a level. Otherwise, video_day_num above 0 opens the
                        // energy dialog, and anything else shows a toast. Example: status 1, lives
                        // 0, video_day_num 3 leads to the energy dialog.
                        if (homeResult?.bmCgStatus == 2 || (homeResult?.live?.lives ?: 0) > 0) {
                            // Set before leaving so that onResume reloads the home data when the
                            // user comes back from the level.
                            refreshOnResume = true
                            if (homeResult?.bmCgStatus == 2) {
                                EventTracker.getInstance()
                                    .trackEvent(AppConstants.ANSWER_MODULE, "cgpg_qycganswer_ready")
                            }
                            // Status 2 opens AnswerQYActivity. Any other status that has lives
                            // opens AnswerIdiomNewFragment in a replace-fragment host activity.
                            if (homeResult?.bmCgStatus != 2) {
                                BaseReplaceFragmentActivity.launch(
                                    AnswerIdiomNewFragment(),
                                    mActivity
                                )
                            } else {
                                startActivity(
                                    Intent(this@AnswerHomeFragment.activity, AnswerQYActivity::class.java)
                                )
                            }
                        } else if ((homeResult?.live?.video_day_num ?: 0) > 0) {
                            showEnergyOverDialog()
                        } else {
                            ToastHelper.showToast("可领取的体力值已领取完毕！")
                        }
                    }

                    override fun onAnimStart(anim: AnimManager) {}
                })
                setImageUrl("animImgUrl")
            }.build()
        }
        rewardAnim?.start()
    }

    override fun createObserver() {
        // Each LiveData from the view model has its own handler. Dialog actions call the view
        // model, and their results come back here.
        mViewModel.apply {
            homeResult.observe(this@AnswerHomeFragment, { onHomeData(it) })
            signupMessage.observe(this@AnswerHomeFragment, { onSignupSuccess(it) })
            signInResult.observe(this@AnswerHomeFragment, { showSignInIfNeeded(it) })
            signInOutcome.observe(this@AnswerHomeFragment, { onSignInResult(it) })
            rollingList.observe(this@AnswerHomeFragment, { onRollingData(it) })
            answerResult.observe(this@AnswerHomeFragment, { onQyResult(it) })
            alipayAuth.observe(this@AnswerHomeFragment, { onAlipayAuth(it) })
            takeLivesResult.observe(this@AnswerHomeFragment, { onTakeLivesResult(it) })
            applyWithdrawStatus.observe(this@AnswerHomeFragment, { onWithdrawResult(it) })
            bindMobileStatus.observe(this@AnswerHomeFragment, { onBindPhone(it) })
        }
        // Login state comes from the app-wide view model, so logging in elsewhere also reloads
        // this screen.
        appViewModel().loginState.observeInFragment(this, { onUserRefresh(it) })
    }

    private fun onHomeData(data: ApiResource<AnswerHomeBean.Result>?) {
        // The pull-to-refresh spinner stops for every status, including errors.
        mDatabind.refreshLayout.isRefreshing = false
        mDatabind.userInfo = data
        // A load with null data also sets homeResult to null. updateHome then returns, and
        // onResume, onPause and onFirstVisible skip their music and restart steps.
        homeResult = data?.data
        updateHome(data)
    }

    @SuppressLint("SetTextI18n")
    private fun updateHome(data: ApiResource<AnswerHomeBean.Result>?) {
        if (isFragmentGone() || homeResult == null) return
        // Background music starts with the first data after each view creation. onCreateView
        // resets firstDataLoad.
        if (firstDataLoad) {
            AdManager.playBgMusic()
            firstDataLoad = false
        }
        val db = mDatabind
        when (data?.status) {
            Status.SUCCESS -> {
                // The saved third-result flag is cleared on every successful load whose status is
                // not 3.
                if (homeResult?.bmCgStatus != 3) {
                    SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
                }
                // Only on the first successful load: at status 1 tryShowQualifyResult handles it,
                // the sign-in list is deferred, and limitedActivityShown is set. At any other
                // status the sign-in list is requested at once.
                if (!requestSent) {
                    // 请求数据
                    if (!tryShowQualifyResult()) {
                        mViewModel.answerSignInList()
                    } else {
                        limitedActivityShown = true
                    }
                    requestSent = true
                }
                // The rolling broadcast is reloaded on every successful load except at statuses 3
                // and 4, where the flipper is hidden.
                if (homeResult?.bmCgStatus != 3 && homeResult?.bmCgStatus != 4) {
                    mViewModel.loadRollingList()
                    db.vfRollingInfo.visible()
                } else {
                    db.vfRollingInfo.gone()
                }
                // This runs only after the reward countdown has finished and the server reports no
                // time left. Status 3 saves the third-result flag and loads the result. Any other
                // status goes through tryShowQualifyResult, which acts only at status 1.
                if ((homeResult?.cgingInfo?.remainingTime ?: 0) <= 0 && resultPending) {
                    resultPending = false
                    if ((homeResult?.bmCgStatus ?: 0) == 3) {
                        SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                        mViewModel.loadAnswerResult()
                    } else {
                        tryShowQualifyResult()
                    }
                }
                val lives: Int? = homeResult?.live?.lives
                val nextLiveTs = homeResult?.live?.next_live_time
                val sjjsbTs = homeResult?.cgingInfo?.sjjsb_time
                val top = db.includeHomeTopBar
                top.tvLives.text = "$lives"
                top.tvWithdrawLimit.text = "¥${homeResult?.withdrawalLimit}"
                // A value of -1 shows the full label. Null and every other value are formatted as
                // seconds by TimeUtils.formatMinSec.
                top.tvNextLive.text =
                    if (nextLiveTs == null || nextLiveTs != -1) TimeUtils.formatMinSec(nextLiveTs?.toLong()) else "已满"
                if (homeResult?.bmCgStatus == 2) {
                    top.sjjsbLayout.visibility = if ((sjjsbTs ?: 0) > 0) View.VISIBLE else View.GONE
                    sjjsbTime = sjjsbTs ?: 0
                }
                // The timer runs only for a positive value. For example, next_live_time 90 starts
                // a 90,000 ms timer. Zero, negative, -1 or null cancel any running timer.
                // sjjsb_time above 0 marks the timer as eligible to count sjjsbTime down.
                if ((nextLiveTs == null || nextLiveTs != -1) && (nextLiveTs ?: 0) > 0) {
                    startNextLiveTimer((nextLiveTs?.toLong() ?: 0) * 1000L, (sjjsbTs ?: 0) > 0)
                } else {
                    cancelNextLiveTimer()
                }
                val cgadoptTs = homeResult?.cgadopt
                // cgadopt is in seconds. A positive value shows the no-withdraw group and starts a
                // timer of cgadopt × 1000 ms. A value of zero or null hides the group but does not
                // cancel a timer that is already running.
                db.gpNoWithdraw.visibility = if ((cgadoptTs ?: 0) > 0) View.VISIBLE else View.GONE
                if ((cgadoptTs ?: 0) > 0) startCgadoptTimer((cgadoptTs?.toLong() ?: 0) * 1000L)
                // Statuses 1, 3 and 4 share one layout: a 36 dp top margin on the start button,
                // the start-up image, the progress bar hidden and the notice text shown. The
                // layout params are changed in place and assigned back so that the change is
                // applied.
                if (homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4 || homeResult?.bmCgStatus == 1) {
                    val params =
                        mDatabind.root
                            .findViewById<AppCompatImageView>(R.id.iv_start_up).layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = DensityUtils.dpToPxInt(36)
                    mDatabind.root.findViewById<AppCompatImageView>(R.id.iv_start_up).layoutParams =
                        params

                    db.ivStartUp.setImageResource(R.mipmap.btn_start_up)

                    db.bottomProgressBar.root.gone()
                    db.tvNoticeInfo.visible()
                }
                when (homeResult?.bmCgStatus) {
                    1 -> {
                        // 报名阶段
                        setThousandsTipVisible(true)
                        db.tvNoticeInfo.text = Html.fromHtml(
                            "报名闯关，最高可得<font color='#F0393A'>1000元</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                    2 -> {
                        // 闯关中
                        val params =
                            mDatabind.root.findViewById<AppCompatImageView>(R.id.iv_start_up).layoutParams as ConstraintLayout.LayoutParams
                        // Status 2 sets the bottom margin on the same params. The top margin set
                        // for the other statuses is not reset here.
                        params.bottomMargin = DensityUtils.dpToPxInt(25)
                        mDatabind.root.findViewById<AppCompatImageView>(R.id.iv_start_up).layoutParams =
                            params
                        setThousandsTipVisible(true)
                        db.ivStartUp.setImageResource(R.mipmap.btn_continue_pass)
                        db.bottomProgressBar.root.visible()
                        db.tvNoticeInfo.gone()
                        val info = homeResult?.cgingInfo
                        val pb = db.bottomProgressBar
                        // Progress is the number of levels passed. For example, cgNum 37 shows
                        // "37/1000" and sets the bar to 37.
                        pb.progressBar.progress = info?.cgNum ?: 0
                        pb.tvTime.text =
                            Html.fromHtml(
                                "剩余时间:<font color='#F0393A'>${
                                    TimeUtils.formatDurationChinese(info?.remainingTime?.toLong())
                                }</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        pb.tvProgressCount.text = "${info?.cgNum}/1000"
                        // The countdown restarts from the server value on every load.
                        // startRewardCountdown cancels the previous timer, so only one runs.
                        if ((info?.remainingTime ?: 0) > 0) {
                            startRewardCountdown((info?.remainingTime?.toLong() ?: 0) * 1000L)
                        }
                        pb.tvCount.text =
                            Html.fromHtml(
                                "已闯:<font color='#F0393A'>${info?.cgNum}关</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                    }
                    3 -> {
                        setThousandsTipVisible(false)
                        val rule = homeResult?.drawRule
                        val tv = db.tvNoticeInfo
                        // money is parsed as a float, and null counts as "0". For example, "0.3"
                        // gives the levels-plus-amount text, while "0" gives the routine_money
                        // text.
                        tv.text = if ((rule?.money ?: "0").toFloat() > 0f) {
                            Html.fromHtml(
                                "再闯<font color='#F0393A'>${rule?.num}关，</font>可提现<font color='#F0393A'>${rule?.money}元</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            Html.fromHtml(
                                "再赚<font color='#F0393A'>${rule?.routine_money}</font>元，即可提现",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }
                    }
                    4 -> {
                        setThousandsTipVisible(false)
                        val rule = homeResult?.drawRule
                        db.tvNoticeInfo.text = Html.fromHtml(
                            "再赚<font color='#F0393A'>${rule?.routine_money}</font>元，即可提现",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
            }

            else -> {}
        }
    }

    // 签到弹窗
    private fun showSignInIfNeeded(list: AnswerSignInBean.Result?) {
        if (isFragmentGone() || list == null) return
        // The dialog is skipped when signing is finished or when today's entry (the first one with
        // is_today) is already signed (is_signed 1). A list with no entry for today still shows
        // the dialog.
        if (list.signed_finish == true) return
        val today = list.daily_gold?.filter { it.is_today == true }
        if (!today.isNullOrEmpty() && today[0].is_signed == 1) return
        showSignInDialog(list.daily_gold)
    }

    // 滚动播报
    private fun setupRollingInfo(result: AnswerRollingBean.Result) {
        // Old pages are removed and flipping is stopped before rebuilding, so repeated loads do
        // not stack pages.
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.stopFlipping()
        // An empty list returns and leaves the flipper empty and stopped. A null list passes this
        // check with total 0, builds no pages and still calls startFlipping.
        if (result.broadcastList?.isEmpty() == true) return
        val total = result.broadcastList?.size ?: 0
        // Two broadcast items per page, rounded up. For example, 5 items give 3 pages: (0,1),
        // (2,3) and (4).
        val pages = if (total % 2 == 1) total / 2 + 1 else total / 2
        for (i in 0 until pages) {
            val container = LinearLayout(context)
            container.orientation = LinearLayout.VERTICAL
            // One params object with an 8 dp top margin is shared by both items on a page.
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = DensityUtils.dpToPxInt(8)
            val idx1 = i * 2
            if (idx1 < total) {
                val b1 = ItemRollingInfoBinding.inflate(layoutInflater)
                b1.item = result.broadcastList?.get(idx1)
                container.addView(b1.root, lp)
            }
            val idx2 = idx1 + 1
            if (idx2 < total) {
                val b2 = ItemRollingInfoBinding.inflate(layoutInflater)
                b2.item = result.broadcastList?.get(idx2)
                container.addView(b2.root, lp)
            }
            mDatabind.vfRollingInfo.addView(container)
        }
        mDatabind.vfRollingInfo.startFlipping()
    }

    // 签到结果
    private fun onSignInResult(result: SignInResultBean.Result?) {
        // The failure toast also appears when the result is fine but the fragment is gone.
        if (isFragmentGone() || result == null) {
            ToastHelper.showToast("签到失败！")
        } else {
            signInPopup?.dismiss()
            refreshHomeData()
            mDatabind.scrollView.smoothScrollTo(0, 0)
            // On success the view scrolls to the top first, so the red envelope start view is on
            // screen when the animation begins.
            playRedEnvelopeAnim(mDatabind.redEnvelopeView)
        }
    }

    // QY状态
    private fun onQyResult(result: AnswerQYResultBean.Result?) {
        if (isFragmentGone()) return
        result ?: return
        // Status 2 opens the result dialog as type 0 and status 5 as type 1. Any other status
        // shows nothing.
        when (result.bm_cg_status) {
            2 -> showAnswerResult(0)
            5 -> showAnswerResult(1)
        }
    }

    private fun onAlipayAuth(auth: AlipayAuthBean.Result?) {
        if (isFragmentGone() || auth == null) return
        activity?.let {
            // auth_str is sent to the Alipay auth helper, with null turned into an empty string.
            // On success, missing IDs are sent to bindAlipay as empty strings and home data is
            // reloaded. The failure callback does nothing.
            AliAuthHelper.authV2(
                it,
                auth.auth_str.orEmpty(),
                { result ->
                    mViewModel.bindAlipay(result.userId ?: "", result.alipayOpenId ?: "", result.authCode ?: "")
                    refreshHomeData()
                },
                { }
            )
        }
    }

    private fun onTakeLivesResult(live: TakeLivesBean.Result?) {
        // The energy dialog is dismissed even when the result is null.
        energyOverPopup?.dismiss()
        live ?: return
        // The lives count is shown at once from the response, before the reload brings the full
        // payload.
        mDatabind.includeHomeTopBar.tvLives.text = "${live.lives}"
        refreshHomeData()
        playBubbleAnim(mDatabind.redEnvelopeView)
        ToastHelper.showToast("免费领能量成功")
    }

    private fun onWithdrawResult(withdrawSuccess: Boolean?) {
        if (isFragmentGone()) return
        // The withdraw dialog is dismissed whatever the outcome. Only a success shows the toast
        // and hides the no-withdraw group.
        withdrawPopup?.dismiss()
        if (withdrawSuccess == true) {
            ToastHelper.showToast(getString(R.string.apply_withdraw_success))
            mDatabind.gpNoWithdraw.gone()
        }
    }

    private fun onBindPhone(success: Boolean?) {
        if (success == true) {
            // Setting bind_phone locally means the next withdraw tap in the result dialog goes
            // straight to the withdraw dialog, without waiting for a reload.
            homeResult?.bind_phone = true
            securityPopup?.dismiss()
            showWithdrawDialog()
        }
    }

    private fun onUserRefresh(loginStatus: Boolean?) {
        if (loginStatus == true) {
            // After login, both the qualify result and the home data are reloaded.
            mViewModel.loadAnswerResult()
            refreshHomeData()
        }
    }

    private fun onRollingData(data: AnswerRollingBean.Result?) {
        if (isFragmentGone() || data == null) return
        setupRollingInfo(data)
    }

    private fun onSignupSuccess(signupFlag: String?) {
        if (!isFragmentGone() && signupFlag == "1") {
            limitedActivityPopup?.dismiss()
            // Setting status 2 locally before the refresh means playRewardAnim's end handler sees
            // 2 and opens AnswerQYActivity even if the reload has not arrived yet.
            homeResult?.bmCgStatus = 2
            refreshHomeData()
            playRewardAnim(mDatabind.includeHomeTopBar.ivRewardIcon)
        }
    }

    override fun initData() {
        // The click handler and this fragment are given to the layout for its data-binding
        // expressions.
        mDatabind.presenter = RankingClickHandler()
        mDatabind.taskState = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        // -0x1 is the int 0xFFFFFFFF, which is opaque white as an Android colour.
        mDatabind.layoutDefaultPage.root.setBackgroundColor(-0x1)
        initStatusBar()
        // The music setting defaults to on when it has never been saved.
        mDatabind.includeHomeTopBar.ivMusic.setImageResource(
            if (SpUtils.getBoolean(
                    "KEY_OPEN_ANSWER_MUSIC",
                    true
                )
            ) R.mipmap.icon_open_vioce else R.mipmap.icon_close_vioce
        )
        initEvents()
        initRotateAnimator()
    }

    private fun initRotateAnimator() {
        rotateAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.repeat_infinite_rotate_y_10_dp).also {
                it.setTarget(mDatabind.tvThousandsYuanTip)
            }
    }

    private fun initEvents() {
        mDatabind.includeHomeTopBar.ivSwitchBg.clickWithTrigger {
            // Tapping ivSwitchBg flips the saved music setting (on by default) and updates both
            // the icon on ivMusic and playback.
            val open = !SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", open)
            setMusicIcon(open)
        }
        mDatabind.includeHomeTopBar.stvRule.clickWithTrigger {
            // A null or empty rules link shows a toast instead of opening the web page.
            val link = homeResult?.ctivity_rules_link
            if (!TextUtils.isEmpty(link)) {
                startActivity(
                    Intent(
                        context,
                        WebActivity::class.java
                    ).apply {
                        putExtras(
                            bundleOf(
                                "web_url" to link,
                                "web_title" to "闯关活动规则"
                            )
                        )
                    }
                )
            } else ToastHelper.showToast("暂无链接")
        }
        // This is a plain listener without clickWithTrigger. Throttling for this path happens in
        // playRewardAnim through ClickUtils.isClickAllowed.
        mDatabind.ivStartUp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showGameTaskFromButton()
            }
        })
        mDatabind.refreshLayout.setOnRefreshListener { onPullRefresh() }
        mDatabind.includeHomeTopBar.toTxIv.clickWithTrigger {
            // Set so that coming back from the wallet reloads the home data in onResume.
            refreshOnResume = true
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cgpg_cashenter_click")
            BaseReplaceFragmentActivity.launch(UserWalletFragment(), mActivity)
        }
        mDatabind.lavUnWithdraw.clickWithTrigger {
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "qytxpopup_show")
            showAnswerResult(0)
        }
        mDatabind.lavTask.clickWithTrigger {
            // The first tap on the task entry saves the guide as seen and hides the guide
            // animation for good.
            if (!SpUtils.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
                SpUtils.putBoolean("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cgpg_task_click")
            showGameTaskDialog()
        }
    }

    override fun onBindResult() {
        // Bind results are ignored while logged out, because a reload would be pointless without a
        // user.
        if (!ClickUtils.isLoggedIn()) return
        refreshHomeData()
    }

    private fun setMusicIcon(enable: Boolean) {
        if (enable) {
            // Turning music on uses playBgMusic. Turning it off uses AdManager.pause, not
            // stopBgMusic.
            AdManager.playBgMusic()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            AdManager.pause()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    private fun initStatusBar() {
        setStatusBarTransparent(mActivity)
        // The status bar is made transparent, and flStatusBar is given a top inset of the status
        // bar height so that content sits below it.
        mDatabind.flStatusBar.applyTopInset(getStatusBarHeight(mActivity))
    }

    private fun startRewardCountdown(duration: Long) {
        cancelRewardTimer()
        // duration is in milliseconds and the timer ticks every second. The text shows whole
        // seconds rounded down: 65,500 ms left shows as 65 seconds.
        rewardTimer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mDatabind.bottomProgressBar.tvTime.text = Html.fromHtml(
                    "剩余时间:<font color='#F0393A'>${
                        TimeUtils.formatDurationChinese(millisUntilFinished / 1000)
                    }</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            }

            override fun onFinish() {
                cancelRewardTimer()
                // resultPending is set before the reload so that updateHome can ask for the result
                // once the server reports no time left.
                resultPending = true
                refreshHomeData()
            }
        }
        rewardTimer?.start()
    }

    private fun cancelRewardTimer() {
        rewardTimer?.cancel()
    }

    /**
     * The timer shows the time left in the no-withdraw notice and hides the no-withdraw group when
     * cgadopt seconds have passed.
     */
    private fun startCgadoptTimer(duration: Long) {
        cancelCgadoptTimer()
        // The fragment is passed to the timer. onNoWithdrawTimerFinish is the hook available to
        // it.
        cgadoptTimer = NoWithdrawCountDownTimer(this, duration)
        cgadoptTimer?.start()
    }

    /**
     * Internal so that the timer object can reach it. It only cancels the timer.
     */
    internal fun onNoWithdrawTimerFinish() {
        cancelCgadoptTimer()
    }

    private fun cancelCgadoptTimer() {
        cgadoptTimer?.cancel()
    }

    private fun startNextLiveTimer(duration: Long, sjjsbEligible: Boolean) {
        // Only one next-life timer runs at a time, and its remaining time is mirrored into
        // countdownMillis on every tick.
        cancelNextLiveTimer()
        countdownMillis = duration
        nextLiveTimer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdownMillis = millisUntilFinished
                mDatabind.includeHomeTopBar.tvNextLive.text =
                    TimeUtils.formatMinSec(millisUntilFinished / 1000)
                // sjjsbTime goes down by one per tick, but never below zero.
                if (sjjsbEligible && sjjsbTime > 0) {
                    sjjsbTime--
                }
            }

            override fun onFinish() {
                cancelNextLiveTimer()
                // When a life has regenerated, the home data is reloaded, and that load restarts
                // the timer from the new next_live_time.
                refreshHomeData()
            }
        }
        nextLiveTimer?.start()
    }

    private fun cancelNextLiveTimer() {
        nextLiveTimer?.cancel()
    }

    private fun onPullRefresh() {
        // The spinner is stopped after 4000 ms as a fallback. onHomeData also stops it when a
        // result arrives.
        mDatabind.root.postDelayed({ stopRefreshing() }, 4000)
        refreshHomeData()
    }

    private fun stopRefreshing() {
        if (!isFragmentGone()) mDatabind.refreshLayout.isRefreshing = false
    }

    private fun setThousandsTipVisible(visible: Boolean) {
        if (visible) {
            mDatabind.tvThousandsYuanTip.visible()
            // The animator starts only when it is not running, and pause is used when hiding, so
            // it stays attached to the tip.
            if (rotateAnimator?.isRunning == false) rotateAnimator?.start()
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            if (rotateAnimator?.isRunning == true) rotateAnimator?.pause()
        }
    }

    private fun refreshHomeData() {
        mViewModel.loadAnswerHome()
    }

    private fun tryShowQualifyResult(): Boolean {
        // This acts only at status 1. A user with bm_count above 0 gets the result loaded, which
        // arrives through onQyResult. Otherwise the limited activity dialog is shown. It returns
        // true at status 1 so that callers skip their default path.
        val status = homeResult?.bmCgStatus ?: 0
        if (homeResult == null || status != 1) return false
        val bmCount = homeResult?.bm_count ?: 0
        if (bmCount > 0) {
            mViewModel.loadAnswerResult()
        } else {
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cgpg_qycgpopup_show")
            showLimitedActivityDialog()
        }
        return true
    }

    /**
     * Set before opening another screen and consumed by the next onResume, which reloads the home
     * data once.
     */
    private var refreshOnResume = false

    // 排名列表
    inner class RankingClickHandler {
        fun onRankingClick() {
            if (!ClickUtils.isLoggedIn()) return
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cgpg_rankinglist_click")
            showRankDialog()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignInDialog(signInInfo: List<AnswerSignInBean.Result.Daily_gold>?) {
        val activity = activity ?: return
        EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cgpg_signmoneypopup_show")
        // The dialog is built once with the first list it receives. Later calls show the same
        // dialog with that original list.
        if (signInPopup == null) {
            signInPopup = DialogUtils.createPopupBuilder(mActivity)
                .popupWidth(ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dpToPxInt(40))
                .asCustom(AnswerHomeSignInDialog(activity, mViewModel, signInInfo))
        }
        signInPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        val activity = activity ?: return
        // Unlike most dialogs here, this one is rebuilt on every call and replaces the previous
        // reference.
        limitedActivityPopup = DialogUtils.createPopupBuilder(mActivity)
            .popupWidth(ScreenUtils.getScreenWidth(mActivity))
            .asCustom(
                LimitedActivityDialog(activity, object : LimitedActivityDialog.ClickListener {
                    override fun onConfirm() {
                        EventTracker.getInstance()
                            .trackEvent(AppConstants.ANSWER_MODULE, "cgpg_qycgpopup_click")
                        // The signup result comes back through signupMessage into onSignupSuccess.
                        mViewModel.signupActivity()
                    }

                    override fun onClose() {
                        // Closing runs the deferred sign-in request only once, when the first load
                        // chose this dialog over the sign-in list.
                        if (limitedActivityShown) {
                            mViewModel.answerSignInList()
                            limitedActivityShown = false
                        }
                    }

                    override fun onRulesClick() {
                        val link = homeResult?.ctivity_rules_link
                        if (!TextUtils.isEmpty(link)) {
                            val intent = Intent(
                                context,
                                WebActivity::class.java
                            ).apply {
                                putExtras(
                                    bundleOf(
                                        "web_url" to link,
                                        "web_titlebar_bg_is_alpha" to true
                                    )
                                )
                            }
                            this@AnswerHomeFragment.activity?.startActivity(intent)
                        } else ToastHelper.showToast("暂无链接")
                    }
                })
            )
        limitedActivityPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showRankDialog() {
        val activity = activity ?: return
        // Built once and reused on later taps.
        if (rankPopup == null) {
            rankPopup = DialogUtils.createPopupBuilder(mActivity)
                .popupWidth(ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dpToPxInt(40))
                .asCustom(RankDialog(activity, mViewModel))
        }
        rankPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawDialog() {
        val activity = activity ?: return
        // Built once and reused. onBindPhone and the result dialog both open it.
        if (withdrawPopup == null) {
            withdrawPopup = DialogUtils.createPopupBuilder(mActivity)
                .popupWidth(ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dpToPxInt(40))
                .asCustom(SelectWithdrawWayDialog(activity, mViewModel))
        }
        withdrawPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSecurityDialog() {
        val activity = activity ?: return
        // Built once with a navigation-bar setting read at that moment, and reused afterwards.
        if (securityPopup == null) {
            securityPopup = DialogUtils.createPopupBuilder(mActivity)
                .Ή(true)
                .ᚁ(true)
                .hasNavigationBar(ScreenUtils.hasNavigationBar(activity))
                .asCustom(SecurityVerificationDialog(activity, mViewModel))
        }
        securityPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAnswerResult(type: Int) {
        val activity = activity ?: return
        // A new dialog is built on each call with the view model's current answerResult value. Any
        // dialog already showing is dismissed first.
        if (answerResultPopup?.isShow == true) answerResultPopup?.dismiss()
        val popup = AnswerResultDialog(
            activity,
            type,
            mViewModel.answerResult.value,
            { index: Int ->
                if (index == 0) {
                    mViewModel.signupActivity()
                } else if (index == 1) {
                    EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "qytxpopup_click")
                    // Only an explicit false for bind_phone sends the user to the security dialog
                    // first. After a successful bind, onBindPhone opens the withdraw dialog. A
                    // true or null value opens the withdraw dialog directly.
                    if (homeResult?.bind_phone == false) showSecurityDialog() else showWithdrawDialog()
                }
            },
            {
                // The dismiss callback runs the deferred sign-in request, just like closing the
                // limited activity dialog.
                if (limitedActivityShown) {
                    mViewModel.answerSignInList()
                    limitedActivityShown = false
                }
            }
        )
        // The builder configures the popup, and the dialog itself is kept and shown directly.
        DialogUtils.createPopupBuilder(mActivity).asCustom(popup)
        answerResultPopup = popup
        popup.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        val activity = activity ?: return
        if (energyOverPopup?.isShow == true) energyOverPopup?.dismiss()
        var needWatchVideo = true
        val live = homeResult?.live
        if (live != null) {
            // The energy can be claimed without a video only when free_power_num is above 0 and
            // free_power_num_admin is "1". For example, 2 with "0" still needs a video.
            if ((live.free_power_num ?: 0) > 0 && TextUtils.equals(live.free_power_num_admin, "1")) {
                needWatchVideo = false
            }
        }
        // Confirming calls takeLives, and the result arrives through onTakeLivesResult.
        val popup = EnergyOverDialog(activity, needWatchVideo) { mViewModel.takeLives() }
        DialogUtils.createPopupBuilder(mActivity)
            .popupWidth(ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dpToPxInt(40))
            .asCustom(popup)
        energyOverPopup = popup
        popup.show()
    }

    /**
     * Starts background music on the first data after each view creation. onCreateView resets it.
     */
    private var firstDataLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These flags are reset for each new view, so a recreated view loads data and starts music
        // again. requestSent is left as it is.
        initialized = false
        firstResume = true
        firstDataLoad = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.frament_answer_home

    override fun onDestroyView() {
        // The timers and animator are stopped before the view is destroyed, so their callbacks do
        // not update a released binding.
        cancelRewardTimer()
        cancelNextLiveTimer()
        cancelCgadoptTimer()
        rotateAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * At status 1 the qualify flow takes over. At any other status the reward animation runs, and
     * its end opens a level, the energy dialog or a toast.
     */
    fun showGameTaskFromButton() {
        if (tryShowQualifyResult()) return
        playRewardAnim(mDatabind.includeHomeTopBar.ivRewardIcon)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showGameTaskDialog() {
        val activity = activity ?: return
        // Built once and reused. It slides in from the bottom with a blurred background and no
        // shadow.
        if (gameTaskPopup == null) {
            gameTaskPopup = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .hasShadowBg(false)
                .hasBlurBg(true)
                .popupWidth(ScreenUtils.getScreenWidth(mActivity))
                .asCustom(
                    GameTaskDialog(
                        activity,
                        mViewModel,
                        {
                            EventTracker.getInstance()
                                .trackEvent(AppConstants.ANSWER_MODULE, "cgtasklist_cgbutton_click")
                            // Saves the third-result flag as true before starting from the task
                            // list.
                            SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                            showGameTaskFromButton()
                        },
                        {
                            refreshOnResume = true
                            BaseReplaceFragmentActivity.launch(
                                UserWalletFragment(),
                                mActivity
                            )
                        },
                        { played: Boolean ->
                            refreshHomeData()
                            // Home data is reloaded after every reward, and the red envelope
                            // animation plays only when played is true.
                            if (played) playRedEnvelopeAnim(mDatabind.redEnvelopeView)
                        },
                        { mViewModel.answerSignInList() }
                    )
                )
        }
        gameTaskPopup?.show()
    }

    override fun onResume() {
        super.onResume()
        // On later resumes, music and flipping restart only if the page is visible and data has
        // been loaded.
        if (!firstResume && userVisibleHint && homeResult != null) {
            AdManager.playBgMusic()
            if (!mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.startFlipping()
        }
        // The first onResume while visible runs onFirstVisible. After that, firstResume is cleared
        // for good.
        if (userVisibleHint && firstResume) onFirstVisible()
        if (firstResume) firstResume = false
        // refreshOnResume is consumed here, so returning from a level or the wallet reloads the
        // data exactly once.
        if (refreshOnResume) {
            refreshHomeData()
            refreshOnResume = false
        }
    }

    private fun onFirstVisible() {
        EventTracker.getInstance().onPageStart(null, "cghomepage_view")
        EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cgpg_ready")
        // Home data is requested once per view. On that first call homeResult is usually still
        // null, so the method returns before the remaining steps.
        if (!initialized) {
            refreshHomeData()
            initialized = true
        }
        if (homeResult == null) return
        if (!mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.startFlipping()
        // When data is already present, showing the page again repeats the qualify-result check.
        tryShowQualifyResult()
        AdManager.playBgMusic()
    }

    override fun onPause() {
        super.onPause()
        // Tracking and music are paused only after data has loaded, which matches the condition in
        // onResume.
        if (homeResult != null) {
            EventTracker.getInstance().onPageStop(null, "cghomepage_view")
            AdManager.pause()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // homeVisibility in the app view model is set to the opposite of this page's
            // visibility.
            appViewModel().homeVisibility.value = false
            AdManager.playBgMusic()
            EventTracker.getInstance().onPageStart(null, "cghomepage_view")
            Log.e("devtag", "首次进入猜成语--")
            checkIdiomEntry()
        } else {
            appViewModel().homeVisibility.value = true
            EventTracker.getInstance().onPageStop(null, "cghomepage_view")
        }
        // The else branch also runs when the page becomes visible before the first onResume, so
        // the music started above is paused and stopped again and the two popups are dismissed.
        if (!firstResume && isVisibleToUser) {
            // When data is present, music follows the saved setting (on by default) on each later
            // return to the page.
            if (homeResult != null) setMusicIcon(
                SpUtils.getBoolean(
                    "KEY_OPEN_ANSWER_MUSIC",
                    true
                )
            )
            onFirstVisible()
        } else {
            AdManager.pause()
            AdManager.stopBgMusic()
            limitedActivityPopup?.dismiss()
            signInPopup?.dismiss()
            EventTracker.getInstance().onPageStop(null, "cghomepage_view")
        }
    }

    private fun checkIdiomEntry() {
        // The ad is shown when ClickDateUtils reports no click today for this key, or when no
        // entry date has been saved. Today's date is then saved under KEY_ENTER_IDIOM.
        if (!ClickDateUtils.isClickedToday(62) || TextUtils.isEmpty(
                SpUtils.getString(
                    "KEY_ENTER_IDIOM",
                    ""
                )
            )
        ) {
            AdLoader.getInstance(activity).showAd(activity, 1021)
            SpUtils.putString("KEY_ENTER_IDIOM", ClickDateUtils.getToday())
        }
    }
}
