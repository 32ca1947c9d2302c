/*
 * Drives the pass-challenge home screen and its withdrawal flow. Observers registered in
 * createObserver take view-model results, cache the home payload in homeBean, and render
 * per-status text, a progress bar and a countdown, plus a grid of withdraw tiers and a rolling
 * info strip. Tapping a tier sets selectedWithdraw and withdrawType = 1, then tryWithdraw checks
 * each gate in turn: a bound payout account, phone verification, a reward video or a captcha. Each
 * gate is cleared by an SDK callback, an EventBus event or a LiveData result, which resets the
 * matching flag on selectedWithdraw and calls tryWithdraw again. A successful first request
 * switches withdrawType to 2, and a type-2 result opens the payment dialog.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FramentAnswerWinHomeBinding
import com.garrilix.answer.databinding.ItemWithdrawInfoBinding
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.PassWithdrawAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.FinalPassFailDialog
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.walk.home.presenter.BindWxPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.appViewModel
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.SignInRewardEvent
import com.garrilix.common.event.TabChangeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResource
import com.garrilix.common.network.BindResultListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import unnamed.ScreenUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.walk.utils.ali.AliAuthHelper
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration.ModeType
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadListener
import unnamed.AdLoadCallback
import unnamed.AdManager
import unnamed.AlipayLoginListener
import unnamed.AppConfigRequest
import unnamed.DebugLog
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.CaptchaCallback
import unnamed.RewardVideoDispatcher
import unnamed.SpUtils
import unnamed.ZfbAuthPresenter
import unnamed.clickWithTrigger
import unnamed.applyTopInset
import unnamed.setupStatusBar
import unnamed.getStatusBarHeight

/**
 * 赢千元首页
 */
class AnswerWinHomeFragment : BaseVmDbFragment<AnswerWinHomeViewModel, FramentAnswerWinHomeBinding>(),
    BindResultListener, AlipayLoginListener, AdLoadCallback {

    /**
     * Sent as the "position" extra to MessageAuthActivity and compared in onUserVerityEvent, so
     * only verification results started from this fragment resume the withdrawal.
     */
    val TAG: String = AnswerWinHomeFragment::class.java.simpleName

    /** 免费领能量弹窗 */
    private var energyOverDialog: BasePopupView? = null
    /** 选择提现方式弹窗 */
    private var selectWithdrawWayDialog: BasePopupView? = null
    /** 闯关结果弹窗 */
    private var challengeResultDialog: BasePopupView? = null
    /** 手机号安全校验弹窗 */
    private var securityVerifyDialog: BasePopupView? = null
    /** 绑定微信或者支付宝弹窗 */
    private var payBindDialog: BasePopupView? = null
    /** 闯关失败弹窗 */
    private var finalPassFailDialog: BasePopupView? = null

    /**
     * Created by the factory on first access; initRecycler and initEvent both reach this single
     * instance through getPassWithdrawAdapter.
     */
    private val passWithdrawAdapter by lazy(AnswerWinHomeFragmentPassAdapterFactory)
    /**
     * Tier chosen by the last "立即提现" tap. Its verify-phone, captcha and jlsp_num flags are cleared
     * in place as each step passes, so every re-entry into tryWithdraw meets fewer gates.
     */
    private var selectedWithdraw: WithdrawInfoBean.WithdrawList? = null
    internal var wxLoginHelper: BindWxPresenter? = null                    // 微信登录助手
    internal var withdrawPresenter: ZfbAuthPresenter? = null
    /**
     * 1 for the request made right after a tier tap. The withdraw-result observer switches it to 2
     * before any follow-up step. It is sent to requestWithdrawResult as a string.
     */
    private var withdrawType: Int? = 1                                // 提现类型
    /**
     * Stays -1 until tryWithdraw picks an account. It is reused by onAlipayLoginFailed to reopen
     * the bind dialog, and by showWithdrawPayment, where 1 sets the dialog's activity flag.
     */
    private var payType = -1                                           // 支付类型：区分微信支付宝  2:支付宝 1:微信
    /**
     * At most one timer runs, because startCountdown cancels any previous one before creating a
     * new one.
     */
    private var countDownTimer: CountDownTimer? = null
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * Set on the first drag of the tier list. After that, new data never brings the scroll tip
     * back until onCreateView resets it.
     */
    private var scrollTipDismissed = false                                // 滚动提示已消失
    /**
     * Set when an answer result arrives while the fragment is not visible to the user.
     * setUserVisibleHint consumes it and shows the dialog once the page becomes visible.
     */
    private var pendingChallengeResult = false                            // 待处理的闯关结果
    /**
     * Latest home payload. Several flows change its fields locally (bmCgStatus, bind_wx, bind_ali,
     * bind_phone), so later checks see the change before the next refresh replaces it.
     */
    private var homeBean: AnswerWinHomeBean? = null
    /**
     * True until the first onResume finishes. onResume and setUserVisibleHint use it to tell the
     * first appearance from later ones. onCreateView resets it.
     */
    private var firstResume = true
    /**
     * Set by goAnswer before leaving the page. The next onResume refreshes once and clears it.
     */
    private var needRefresh = false
    /**
     * Set only when checkBmStatus starts a signup from the GO button. The signup observer then
     * continues into goAnswer instead of only reloading, and clears the flag after every signup
     * result.
     */
    private var pendingCountRefresh = false
    /**
     * Makes the background music start only once, on the first home payload that carries data.
     */
    private var firstSetUserHint = true
    /**
     * Set by the shared pass-countdown event. renderHomeData consumes it once the server reports
     * no remaining time, and then asks for the answer result.
     */
    internal var countdownFinished = false
    // 易盾验证码监听
    private var captchaListener: CaptchaListener? = null
    // 支付宝绑定耗时
    internal var alipayBindTimeMillis: Long = 0L

    /**
     * Replaces any running timer with a new one lasting millis. The timer is given this fragment.
     */
    private fun startCountdown(millis: Long) {
        cancelCountdown()
        countDownTimer = AnswerWinHomeFragmentCountdownTimer(millis, this).also { it.start() }
    }

    // 响应式观察者
    override fun createObserver() {
        // Stops the pull-refresh spinner, binds the raw resource to the layout, and caches
        // res.data before rendering. renderHomeData reads homeBean rather than res, so this order
        // matters.
        mViewModel.answerWinHomeLiveData.observe(this) { res ->
            mDatabind.pullRefreshLayout.setRefreshing(false)
            mDatabind.setUserInfo(res)
            homeBean = res?.data
            renderHomeData(res)
        }
        mViewModel.withdrawInfoLiveData.observe(this) {
            // Span count is derived from the largest tier "place", where a missing place counts as
            // 1, and odd values are doubled. For example, max place 3 gives 6 spans, 2 gives 2, 4
            // gives 4, and an empty or null list gives 1, which becomes 2.
            val gridLayoutManager = mDatabind.rvPassList.layoutManager as GridLayoutManager
            val maxPlace = it?.list?.maxOfOrNull { item -> item.place ?: 1 } ?: 1
            val newSpanCount = if (maxPlace % 2 != 0) maxPlace * 2 else maxPlace
            gridLayoutManager.spanCount = newSpanCount
            passWithdrawAdapter.setList(it?.list)
            // Posted so the scroll measurements are taken after the new items are laid out. The
            // tip shows only when the content is taller than the viewport and the user has not
            // dragged yet.
            mDatabind.root.post {
                val extent = mDatabind.rvPassList.computeVerticalScrollExtent()
                val range = mDatabind.rvPassList.computeVerticalScrollRange()
                if (range > extent && !scrollTipDismissed) {
                    mDatabind.stvScrollTip.visible()
                } else {
                    mDatabind.stvScrollTip.gone()
                }
            }
            updateRollingInfo(it?.lb_list)
        }
        // A value of "1" is treated as a successful signup and sets bmCgStatus to 2 locally, so
        // goAnswer opens the quiz activity. A GO-button signup continues straight into goAnswer;
        // any other signup just reloads the data.
        mViewModel.signupStatusLiveData.observe(this) {
            if (!isFragmentGone() && it == "1") {
                homeBean?.bmCgStatus = 2

                if (pendingCountRefresh) {
                    goAnswer()
                } else {
                    refreshData()
                }
            }
            pendingCountRefresh = false
        }
        // The energy dialog closes on any result. A non-null result reloads the data so the new
        // lives count is rendered before the success toast.
        mViewModel.takeLivesLiveData.observe(this) {
            energyOverDialog?.dismiss()
            if (it != null) {
                refreshData()
                ToastHelper.showToast("免费领能量成功")
            }
        }
        // Shown at once while visible; otherwise it is only flagged, and setUserVisibleHint later
        // reads the same LiveData value.
        mViewModel.answerResultLiveData.observe(this) {
            if (!isFragmentGone() && it != null) {
                if (userVisibleHint) {
                    handleChallengeStatus(it)
                } else {
                    pendingChallengeResult = true
                }
            }
        }
        // 手机号绑定成功后选择提现方式
        mViewModel.bindMobileLiveData.observe(this) {
            // Marks the phone as bound locally so a later challenge dialog skips the security
            // step, then moves on to choosing a withdraw method.
            if (it) {
                homeBean?.bind_phone = true
                securityVerifyDialog?.dismiss()
                showSelectWithdrawWayDialog()
            }
        }
        // 支付宝授权
        mViewModel.alipayAuthLiveData.observe(this) {
            // The activity is captured before the gone check. The server's auth string, or "" when
            // it is missing, goes to Alipay auth, and the result is handled by
            // AnswerWinHomeFragmentEventObserver. The failure callback is empty.
            val currentActivity = activity
            if (isFragmentGone()) return@observe
            if (it != null && currentActivity != null) {
                AliAuthHelper.authV2(
                    currentActivity,
                    it.auth_str ?: "",
                    AnswerWinHomeFragmentEventObserver(this)::invoke,
                    { }
                )
            }
        }
        // 一盾手机号认证
        mViewModel.yiDunPhoneAuthLiveData.observe(this) {
            // On success, the phone flag on the selected tier is cleared so tryWithdraw passes
            // that gate. On failure, the one-tap SDK is initialised again with a callback that
            // opens the manual phone-binding page.
            if (isFragmentGone()) return@observe
            if (it) {
                selectedWithdraw?.set_verify_phone(0)
                ToastHelper.showToast("手机号认证成功")
                tryWithdraw()
            } else {
                YiDunAuthUtil.getInstance().init(activity!!) {
                    if (!isFragmentGone()) {
                        goBindPhone()
                    }
                }
            }
        }
        // Only a result of true clears the captcha requirement and continues the withdrawal;
        // anything else leaves the flow waiting.
        mViewModel.yiDunVerifyLiveData.observe(this) {
            if (isFragmentGone()) return@observe
            if (it?.result == true) {
                selectedWithdraw?.set_verify_captcha(false)
                tryWithdraw()
            }
        }
        // When the server reports captcha_verify_out, the captcha instance is destroyed, and any
        // exception is only printed. The server's text, if present, is shown as a toast.
        mViewModel.yiDunVerifyErrorLiveData.observe(this) {
            if (isFragmentGone()) return@observe
            if (it != null) {
                if (it.captcha_verify_out == true) {
                    try {
                        Captcha.getInstance().destroy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                    ToastHelper.showToast(it.captcha_verify_out_text.toString())
                }
            }
        }
        // 提现结果：首次提现后继续走视频、验证码或再次提现，之后展示打款弹窗
        mViewModel.withdrawResultLiveData.observe(this) {
            // Trace for a first (type 1) success: withdrawType becomes 2, then a reward video, a
            // captcha, or an immediate second request follows, in that priority. When the video or
            // captcha completes, its handler calls tryWithdraw, which sends the type-2 request. A
            // type-2 success opens the payment dialog and reloads the page.
            if (isFragmentGone() || it == null) return@observe
            val currentType = withdrawType
            if (currentType == 1) {
                withdrawType = 2
                if (selectedWithdraw?.jlsp_num == 1) {
                    ADTransitionDialog.show(activity) {
                        val rewardVideoParam = RewardVideoParam().apply {
                            position = EventCodes.WATCH_VIDEO
                            type = 20050
                        }
                        showRewardVideo(rewardVideoParam)
                    }
                    return@observe
                }
                if (selectedWithdraw?.is_verify_captcha() == true) {
                    showYiDunCaptcha()
                    return@observe
                }
                mViewModel.requestWithdrawResult(
                    withdrawType.toString(),
                    selectedWithdraw?.withdraw_id.toString(),
                    payType.toString()
                )
                return@observe
            }
            if (currentType == 2) {
                showWithdrawPayment(it.money, payType)
                refreshData()
            }
        }
        // 申请提现
        mViewModel.applyWithdrawLiveData.observe(this) {
            // The method-selection dialog closes whatever the result; the success toast appears
            // only on true.
            if (isFragmentGone()) return@observe
            selectWithdrawWayDialog?.dismiss()
            if (it) {
                ToastHelper.showToast(
                    getString(R.string.apply_withdraw_success)
                )
            }
        }
        // Fires after the final-fail dialog reported the end of the run. It closes that dialog and
        // switches tabs.
        mViewModel.reportPassOverLiveData.observe(this) {
            if (it) {
                finalPassFailDialog?.dismiss()
                postTabChangeEvent()
            }
        }
        // 倒计时结束事件 - 重新刷新数据
        appViewModel().passCountdownEvent.observeInFragment(this) { finished ->
            if (finished == true) {
                cancelCountdown()
                // 标记倒计时已结束并刷新
                countdownFinished = true
                refreshData()
            }
        }
    }

    /**
     * 渲染主页数据
     */
    private fun renderHomeData(res: ApiResource<AnswerWinHomeBean>?) {
        // Renders only from homeBean. On a failed status, only the one-time music start below can
        // happen.
        if (isFragmentGone()) return

        if (homeBean != null && firstSetUserHint) {
            AdManager.playBgMusic()
            firstSetUserHint = false
        }

        if (res?.status == Status.SUCCESS) {
            // 状态不为3时重置弹窗标记
            if ((homeBean?.bmCgStatus ?: 0) != 3) {
                SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }
            val bmCgStatus = homeBean?.bmCgStatus
            // After the countdown event, the first render that sees remaining time at or below
            // zero clears the flag and schedules one answer-result request, so later renders do
            // not repeat it.
            if ((homeBean?.cgingInfo?.remainingTime ?: 0) <= 0 && countdownFinished) {
                countdownFinished = false
                DebugLog.debug("报名结果11",(homeBean?.cgingInfo?.remainingTime ?: 0).toString() + "   " + countdownFinished)
                refreshHomeDelayed()
            }
            // Statuses 1 to 4 each set the header text and description; any other value leaves the
            // previous texts in place.
            when (bmCgStatus) {
                1 -> {
                    // 1：未报名
                    mDatabind.tvPassProgressRentTime.text = "请点击下方按钮去参与闯关吧！"
                    mDatabind.tpbPassProgressbar.gone()
                    mDatabind.tvDescription.text =
                        Html.fromHtml(
                            "报名闯关，最高可得<font color='#F54322'>1000元</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )

                    // With no signup count left (zero, negative or missing), a signup request is
                    // sent automatically; otherwise a delayed answer-result request is made.
                    val bmCount = homeBean?.bm_count ?: 0
                    if (bmCount <= 0) {
                        mViewModel.requestSignupActivity()
                    }else{
                        DebugLog.debug("报名结果22",(homeBean?.bm_count ?: 0).toString())
                        refreshHomeDelayed()
                    }
                }

                2 -> {  // 已报名未过关
                    // Progress counts toward a fixed 1000 passes. For example, cgNum 250 gives
                    // "再过750关" and a bar at 250/1000. A remaining time of 3600 becomes a 3,600,000
                    // ms timer, while zero or negative starts no timer.
                    val currentPass = homeBean?.cgingInfo?.cgNum ?: 0
                    mDatabind.apply {
                        updatePassCountdown(((homeBean?.cgingInfo?.remainingTime ?: 0).toLong()))
                        tpbPassProgressbar.visible()
                        val remainNum = 1000 - currentPass
                        tvDescription.text = Html.fromHtml(
                            "再过<font color='#F54322'>${remainNum}</font>关，即可赢取<font color='#F54322'>1000</font>元现金",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                        tpbPassProgressbar.max = 1000
                        tpbPassProgressbar.progress = currentPass
                        cancelCountdown()
                        val duration =
                            (homeBean?.cgingInfo?.remainingTime ?: 0).takeIf { it > 0 }
                                ?.toLong()?.times(1000L)
                        duration?.let { startCountdown(it) }
                    }
                }

                // The stored flag limits the delayed answer-result request to once while the
                // status stays 3. It is set right after scheduling that request.
                3 -> { // 3：闯关活动已结束
                    val drawRule = homeBean?.drawRule
                    mDatabind.tpbPassProgressbar.gone()
                    mDatabind.tvPassProgressRentTime.text = "闯关活动已结束"
                    val money = drawRule?.money ?: "0"
                    // drawRule.money is parsed as a float, with "0" used when it is missing. A
                    // positive amount shows the extra passes and the cash amount; otherwise the
                    // routine_money target is shown.
                    mDatabind.tvDescription.text = if (money.toFloat() > 0) {
                        Html.fromHtml(
                            "再闯<font color='#F54322'>${drawRule?.num}关，</font>可提现<font color='#F0393A'>${drawRule?.money}元</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        Html.fromHtml(
                            "再赚<font color='#F54322'>${drawRule?.routine_money}</font>元，即可提现",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                    if (!SpUtils.getBoolean(
                            "KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG",
                            false
                        )
                    ) {
                        DebugLog.debug("报名结果33",SpUtils.getBoolean(
                            "KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG",
                            false
                        ).toString())
                        refreshHomeDelayed()
                        SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    }
                }

                // Success state: the progress bar is hidden and only the routine_money target is
                // shown.
                4 -> {
                    val drawRule = homeBean?.drawRule
                    mDatabind.apply {
                        // 显示闯关成功状态
                        tvPassProgressRentTime.text = "闯关活动已结束,恭喜您闯关成功"
                        tpbPassProgressbar.gone()
                        tvDescription.text =
                            Html.fromHtml(
                                "再赚<font color='#F54322'>${drawRule?.routine_money}</font>元，即可提现",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                    }
                }
            }
        }
    }

    /**
     * Waits 600 ms, then requests the answer result. That observer leads to handleChallengeStatus,
     * which may open a result dialog.
     */
    private fun refreshHomeDelayed() {
        mDatabind.root.postDelayed({
            mViewModel.requestAnswerResult()
        }, 600)
    }

    /**
     * Builds "prefix + formatted time + suffix" and styles only the time part at 16 dp in white.
     * For example, with a 7-character prefix, a 4-character suffix and 8 time characters, the
     * spans cover indices 7 to 15 of 19.
     */
    internal fun updatePassCountdown(milliseconds: Long) {
        val prefix = "闯关进度将于 "
        val suffix = " 后失效"
        val timeStr = TimeUtils.formatDaysHms(milliseconds)
        val fullText = prefix + timeStr + suffix
        val spannable = SpannableString(fullText)

        val timeStart = prefix.length
        val timeEnd = fullText.length - suffix.length

        spannable.setSpan(
            AbsoluteSizeSpan(16, true),
            timeStart, timeEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            timeStart, timeEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mDatabind.tvPassProgressRentTime.text = spannable
    }

    /** 处理挑战结果 */
    private fun handleChallengeStatus(answerQYResultBean: AnswerQYResultBean.Result?) {
        if (answerQYResultBean == null) return
        val drawRule = answerQYResultBean.bm_cg_status
        when (drawRule) {
            2 -> {
                showChallengeResultDialog(0)
            }

            5 -> {
                val remainCount = (answerQYResultBean.bm_surplus_count ?: 0)
                if (remainCount <= 0) {
                    showFinalPassFailDialog()
                } else {
                    showChallengeResultDialog(1)
                }
            }
        }
    }

    /** 尝试提现 */
    private fun tryWithdraw() {
        // Does nothing without a selected tier. Each return below waits for a bind, verify or
        // video callback that calls this method again.
        val selected = selectedWithdraw ?: return
        // 判断是否绑定提现账号，没有则弹出绑定弹窗
        if (homeBean?.bind_ali == false) {
            // Only when Alipay is not bound: tier method 1 picks WeChat for amounts of at least
            // 0.3 and Alipay below that, and method 2 picks Alipay. For example, "0.5" gives
            // WeChat, while "0.1" or a missing amount gives Alipay. Other method values keep the
            // previous payType.
            if (selected.txfs == 1) {
                DebugLog.debug("闯关提现",(selected.money?.toFloat() ?: 0f).toString())
                if ((selected.money?.toFloat() ?: 0f) >= 0.3f) {
                    DebugLog.debug("闯关提现111",(selected.money?.toFloat() ?: 0f).toString())
                    payType = 1
                    if (homeBean?.bind_wx == false) {
                        showPayBindDialog(1)
                        return
                    }
                } else {
                    payType = 2
                    if (homeBean?.bind_ali == false) {
                        showPayBindDialog(2)
                        return
                    }
                }
            } else if (selected.txfs == 2) {
                payType = 2
                if (homeBean?.bind_ali == false) {
                    showPayBindDialog(2)
                    return
                }
            }
        } else {
            // Reached when bind_ali is true or unknown (null), so payType is set to Alipay without
            // opening the bind dialog.
            payType = 2
        }
        // 检查手机号
        if (selected.is_verify_phone() == 1) {
            checkPhoneStatePermission()
            return
        }
        // The video gate applies only to the type-2 step; a type-1 request always goes straight to
        // the server.
        if (withdrawType == 2 && selected.jlsp_num == 1) {
            ADTransitionDialog.show(activity) {
                val rewardVideoParam = RewardVideoParam().apply {
                    position = EventCodes.WATCH_VIDEO
                    type = 20050
                }
                showRewardVideo(rewardVideoParam)
            }
        } else {
            mViewModel.requestWithdrawResult(
                withdrawType.toString(),
                selected.withdraw_id.toString(),
                payType.toString()
            )
        }
    }

    /**
     * Hands this fragment to the layout's data-binding variable.
     */
    override fun initData() {
        mDatabind.setTaskState(this)
    }

    /**
     * EventBus throws if the same subscriber is registered twice, so registration is guarded.
     * Pull-to-refresh starts disabled, and a zero countdown plus a default description act as
     * placeholders until data arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutDefaultPage.root.setBackgroundColor(Color.WHITE)
        // 初始化状态栏
        initStatusBar()
        // 绑定点击事件
        initEvent()
        // 启动跳动动画
        startGoButtonShake()
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 初始化微信登录助手
        wxLoginHelper = BindWxPresenter(mActivity, this)
        withdrawPresenter = ZfbAuthPresenter(mActivity, this)
        // 初始化一盾SDK
        initYiDunAuth()
        mDatabind.pullRefreshLayout.isEnabled = false
        initRecycler()
        updatePassCountdown(0)
        mDatabind.tvDescription.text = Html.fromHtml(
            "再过<font color='#F54322'>1000</font>关，即可赢取<font color='#F54322'>1000</font>元现金",
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /** 初始化一盾SDK */
    private fun initYiDunAuth() {
        // The init callback opens the phone-binding page only if the view still exists when it
        // fires.
        if (activity == null) return
        YiDunAuthUtil.getInstance().init(activity!!) {
            if (!isFragmentGone()) {
                goBindPhone()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.frament_answer_win_home
    }

    /**
     * Only events with a non-empty code and the BIND_WX position, the same string sent by
     * showPayBindDialog, are forwarded. The token exchange then reports through
     * onWechatLoginSuccess or onWechatLoginFailed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (!isFragmentGone() && event != null) {
            if (!TextUtils.isEmpty(event.code)) {
                if (event.position == EventCodes.BIND_WX.toString()) {
                    // 把 code 传给微信助手
                    wxLoginHelper?.getAccessToken(event.code)
                }
            }
        }
    }

    /**
     * The fragment instance can outlive its view, so these flags are reset here and a new view
     * behaves like a first visit, including one initial refresh through initCalled.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        needRefresh = false
        scrollTipDismissed = false
        pendingCountRefresh = false
        initCalled = false
        firstResume = true
        firstSetUserHint = true
        countdownFinished = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Unregistering here matches the registration in initView, so events stop when the view goes
     * away. Pending EventTracker2 events are flushed before teardown.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        EventTracker2.flush()
        super.onDestroyView()
    }

    /**
     * Music is paused only if home data was loaded, which is the only case in which it was
     * started.
     */
    override fun onPause() {
        super.onPause()
        if (homeBean != null) {
            AdManager.pause()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Code 1000 matches requestPhonePermission. grantResults are not inspected; the one-tap
        // login runs either way, and a non-empty token pair goes to the server while anything else
        // opens manual phone binding.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            // 授权后获取 token，再传后端校验
            YiDunAuthUtil.getInstance().login { token, authenticate ->
                if (token.isNotEmpty() && authenticate.isNotEmpty()) {
                    if (!isFragmentGone()) {
                        mViewModel.requestYiDunPhoneAuth(token, authenticate)
                    }
                } else {
                    if (!isFragmentGone()) {
                        // 跳转绑定手机号页面
                        goBindPhone()
                    }
                }
            }
        }
    }

    /**
     * Later resumes while visible restart the music and the info flipper. The first visible resume
     * triggers the initial load, and a pending needRefresh reloads once.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume && userVisibleHint) {
            if (homeBean != null) {
                AdManager.playBgMusic()
            }
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
        }
        if (userVisibleHint && firstResume) {
            onFirstVisible()
        }
        if (firstResume) {
            firstResume = false
        }
        if (needRefresh) {
            refreshData()
            needRefresh = false
        }
    }

    // 验证完成后继续提现
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (!isFragmentGone() && event != null) {
            if (event.position == TAG) {
                selectedWithdraw?.set_verify_phone(0)
                view?.postDelayed({
                    tryWithdraw()
                }, 300)
            }
        }
    }

    /**
     * Sends the page-show event at most once per stored flag: once for a new user and once for an
     * old user. Nothing is sent when userData is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userData = AppConfigRequest.appConfig.userData
        if (userData != null && !userData.isOld && !SpUtils.getBoolean(
                "KEY_IS_REPORT_NEW_USER_ENTER_WIN", false
            )
        ) {
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE,"1000yuanpage-show", "1000yuan-homepage", "新用户")
            SpUtils.putBoolean("KEY_IS_REPORT_NEW_USER_ENTER_WIN", true)
        } else if (userData != null && userData.isOld && !SpUtils.getBoolean(
                "KEY_IS_REPORT_OLD_USER_ENTER_WIN", false
            )
        ) {
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE,"1000yuanpage-show", "1000yuan-homepage", "老用户")
            SpUtils.putBoolean("KEY_IS_REPORT_OLD_USER_ENTER_WIN", true)
        }
    }

    /**
     * WATCH_VIDEO is the same position set in the reward video parameters. Completion clears
     * jlsp_num so tryWithdraw sends the request instead of replaying the video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoEvent(event: SignInRewardEvent?) {
        if (isFragmentGone()) return
        if (event?.code == EventCodes.WATCH_VIDEO) {
            selectedWithdraw?.setJlsp_num(0)
            tryWithdraw()
        }
    }

    /**
     * On becoming visible, a deferred result dialog and the status bar are handled first. Later
     * visible calls sync the music icon, recheck signup and run onFirstVisible. Every other call,
     * including a visible one before the first resume, pauses the music.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (pendingChallengeResult) {
                pendingChallengeResult = false
                handleChallengeStatus(mViewModel.answerResultLiveData.value)
            }
            setupStatusBar(activity)
        }
        if (!firstResume && isVisibleToUser) {
            updateMusicIcon(SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
            if (homeBean != null) {
                checkBmStatus()
            }
            onFirstVisible()
        } else {
            AdManager.pause()
        }
    }

    /** 微信绑定失败了。 */
    override fun onWechatLoginFailed(error: String?) {
        if (isFragmentGone()) return
        ToastHelper.showToast("绑定微信失败")
    }

    /**
     * 微信绑定成功，继续提现
     */
    override fun onWechatLoginSuccess(bean: WechatBean?) {
        if (isFragmentGone()) return
        if (selectedWithdraw != null) {
            ToastHelper.showToast("绑定微信成功")
            homeBean?.bind_wx = true
            tryWithdraw()
        }
    }

    /** 绑定支付宝成功回调 */
    override fun onAlipayLoginSuccess() {
        // The elapsed value, or "1" when it is not positive, is sent with the success event. The
        // toast is shown even when no tier is selected, but the withdrawal resumes only with one.
        if (isFragmentGone()) return
        val newTimestampMillis = TimeUtils.currentTimeSeconds()
        alipayBindTimeMillis = newTimestampMillis - alipayBindTimeMillis
        // 上报绑定支付宝成功打点
        EventTracker2.trackEvent(
            "Alipay-cashout",
            "1",
            alipayBindTimeMillis.takeIf { it > 0 }?.toString() ?: "1"
        )
        ToastHelper.showToast("绑定支付宝成功")
        if (selectedWithdraw == null) return
        homeBean?.bind_ali = true
        tryWithdraw()
    }

    /** 绑定支付宝失败回调 */
    override fun onAlipayLoginFailed(error: String?) {
        // Reopens the bind dialog for the current payType, so the user can try again right away.
        if (isFragmentGone()) return
        // 上报绑定支付宝失败打点
        EventTracker2.trackEvent("Alipay-cashout", "0")
        ToastHelper.showToast("绑定支付宝失败")
        showPayBindDialog(payType)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showPayBindDialog(type: Int) {
        if (activity == null || isFragmentGone()) return
        if (payBindDialog?.isShow == true) {
            payBindDialog?.dismiss()
        }
        payBindDialog = DialogUtils.createPopupBuilder(activity!!)
            .popupWidth(ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dpToPxInt(80)).asCustom(
                PayBindDialog(
                    activity!!,
                    type,
                    {
                        if (type == 1) {
                            wxLoginHelper?.sendAuthRequest(EventCodes.BIND_WX.toString())
                        } else {
                            alipayBindTimeMillis = TimeUtils.currentTimeSeconds()
                            mViewModel.requestAlipayAuth()
                        }
                    }
                )
            )
        payBindDialog?.show()
    }

    @JvmName("passWithdrawAdapterOfPage")
    private fun getPassWithdrawAdapter(): PassWithdrawAdapter {
        return passWithdrawAdapter
    }

    /**
     * A null or empty list clears, stops and hides the flipper. Otherwise flipping is stopped
     * before the children are rebuilt, one inflated row per entry, and then restarted.
     */
    private fun updateRollingInfo(bmList: List<WithdrawInfoBean.Lb_list>?) {
        if (bmList.isNullOrEmpty()) {
            mDatabind.vfRollingInfo.apply {
                removeAllViews()
                if (isFlipping) stopFlipping()
                gone()
            }
            return
        }

        mDatabind.vfRollingInfo.visible()

        mDatabind.vfRollingInfo.apply {
            removeAllViews()
            if (isFlipping) stopFlipping()

            bmList.forEach { item ->
                addView(ItemWithdrawInfoBinding.inflate(layoutInflater).apply {
                    setItem(item)
                }.root)
            }

            startFlipping()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showWithdrawPayment(cashOutType: String?, activityType: Int?) {
        if (activity == null || isFragmentGone()) return
        val strCashOutType = cashOutType ?: "0.00"
        val isActivity = activityType == 1
        val dialog = DialogUtils.createPopupBuilder(activity!!)
            .popupWidth(ScreenUtils.getScreenWidth(mActivity))
            .popupHeight(ScreenUtils.getScreenHeight(mActivity))
            .shadowBgColor(Color.parseColor("#cc000000"))
            .asCustom(
                MakePaymentDialog(
                    activity!!,
                    strCashOutType,
                    if (isActivity) 1 else 0,
                    "",
                    "赢千元首页提现打款",
                    true,
                    null,
                    null,
                    null,
                    { }
                )
            )
        dialog.show()
    }

    // 检查报名状态，未报名时先报名
    private fun checkBmStatus(): Boolean {
        if ((homeBean?.bmCgStatus ?: 99) == 1) {
            if ((homeBean?.bm_count ?: 0) <= 0) {
                pendingCountRefresh = true
                mViewModel.requestSignupActivity()
            } else {
                DebugLog.debug("报名结果44",(homeBean?.bm_count ?: 0).toString())
                refreshHomeDelayed()
            }
            return false
        }
        return true
    }

    /**
     * Throttled by ClickUtils.canRefresh, so bursts of bind results trigger at most one reload per
     * allowed window.
     */
    override fun onBindResult() {
        if (!ClickUtils.canRefresh()) return
        refreshData()
    }

    /**
     * Rebuilt on each call after closing any dialog already showing. Its action reports the end of
     * the run, and the report observer closes it and switches tabs.
     */
    private fun showFinalPassFailDialog() {
        if (activity == null) return
        if (finalPassFailDialog?.isShow == true) {
            finalPassFailDialog?.dismiss()
        }
        finalPassFailDialog = DialogUtils.createPopupBuilder(mActivity)
            .asCustom(
                FinalPassFailDialog(activity!!) {
                    mViewModel.requestReportPassOver()
                }
            )
        finalPassFailDialog?.show()
    }
    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        // Pads the status-bar placeholder by the real status-bar height so the content starts
        // below it.
        setupStatusBar(activity)
        mDatabind.flStatusBar.applyTopInset(getStatusBarHeight(mActivity))
    }

    /**
     * The TAG extra comes back in UserVerityEvent.position and is used to recognise this
     * fragment's verification.
     */
    internal fun goBindPhone() {
        startActivity(Intent(mActivity, MessageAuthActivity::class.java).putExtras(bundleOf("position" to TAG)))
    }

    /**
     * 启动跳动动画
     */
    private fun startGoButtonShake() {
        // The scale animation is attached to the GO button. The shake runs 6 times (repeatCount
        // 5), then the end listener posts AnswerWinHomeFragmentAnimStarter with the same animator
        // after 1000 ms.
        val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        mDatabind.clGoAnswer.apply {
            setAnimation(animation)
        }
        val shakeAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.anim_infinite_shake) as ObjectAnimator
        shakeAnimator.apply {
            repeatCount = 5
            setTarget(mDatabind.ivThousandsWithdraw)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    mDatabind.ivThousandsWithdraw.postDelayed(AnswerWinHomeFragmentAnimStarter(shakeAnimator), 1000)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @TargetApi(23)
    fun requestPhonePermission() {
        // API 30+ asks for READ_PHONE_NUMBERS, older versions for READ_PHONE_STATE. If the check
        // throws, the list stays empty and the code goes straight to one-tap login. A missing
        // permission is requested with code 1000, handled in onRequestPermissionsResult.
        val mPermission: MutableList<String> = ArrayList()
        if (context == null) return
        // 读取手机号所需权限
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermission.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mPermission.isEmpty()) { // 已有权限，直接请求一盾手机号认证
            YiDunAuthUtil.getInstance().login { s, s2 ->
                if (s.isNotEmpty() && s2.isNotEmpty()) {
                    if (!isFragmentGone()) {
                        mViewModel.requestYiDunPhoneAuth(s, s2)
                    }
                } else {
                    if (!isFragmentGone()) {
                        goBindPhone()
                    }
                }
            }
        } else {
            requestPermissions(mPermission.toTypedArray(), 1000)
        }
    }

    /**
     * Six spans is only the starting value; the withdraw-info observer sets the real span count.
     */
    private fun initRecycler() {
        mDatabind.rvPassList.apply {
            layoutManager = GridLayoutManager(context, 6)
            adapter = getPassWithdrawAdapter()
        }
    }

    private fun initEvent() {
        // The spinner is forced off after 4 s in case no response arrives; the home observer also
        // clears it when data comes back.
        mDatabind.pullRefreshLayout.setOnRefreshListener {
            // 4秒后关闭刷新状态
            mDatabind.root.postDelayed({
                if (!isFragmentGone()) {
                    mDatabind.pullRefreshLayout.setRefreshing(false)
                }
            }, 4000)
            refreshData()
        }
        // The music state is stored in preferences, and the same key is read when the page becomes
        // visible again.
        mDatabind.sclMusicSwitch.clickWithTrigger {
            val newMusicState = !SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", newMusicState)
            updateMusicIcon(newMusicState)
        }
        // Dragging (not a programmatic scroll) hides the tip and keeps it hidden for this view.
        mDatabind.rvPassList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollTipDismissed = true
                    mDatabind.stvScrollTip.gone()
                }
            }
        })
        // 立即提现
        getPassWithdrawAdapter().apply {
            // The stored tap counter is incremented before tracking, so the first tap reports "1",
            // the second "2", and every tap after that "3次及以上". The tier and withdrawType 1 are
            // set before tryWithdraw reads them.
            addChildClickViewIds(R.id.scl_immediately_withdraw)
            setOnItemChildClickListener { _, view, position ->
                val item: WithdrawInfoBean.WithdrawList = getItem(position)
                if (view.id == R.id.scl_immediately_withdraw) {
                    if (!ClickUtils.canWithdrawClick()) return@setOnItemChildClickListener
                    val openCount = SpUtils.getInt("KEY_CLICK_WIN_IMMEDIATELY_WITHDRAW_COUNT", 0) + 1
                    EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE,"1000yuan-homepage", "count-cashout-click", when (openCount) {
                        1 -> "1"
                        2 -> "2"
                        else -> "3次及以上"
                    })
                    SpUtils.putInt("KEY_CLICK_WIN_IMMEDIATELY_WITHDRAW_COUNT", openCount)
                    selectedWithdraw = item
                    withdrawType = 1
                    // 判断是否绑定提现账号，没有则弹出绑定弹窗
                    tryWithdraw()
                }
            }
        }
        // Opens the rules page only when the payload has a link; a null or empty link shows a
        // toast instead.
        mDatabind.stvRule.clickWithTrigger {
            val ruleUrl = homeBean?.ctivity_rules_link
            if (!TextUtils.isEmpty(ruleUrl)) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "web_url" to ruleUrl,
                        "web_title" to "闯关活动规则"
                    )
                )
                activity?.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }
        // Throttled, then counted like the withdraw taps. When not signed up, checkBmStatus stops
        // here, and the signup observer calls goAnswer after signup succeeds.
        mDatabind.clGoAnswer.clickWithTrigger {
            if (!ClickUtils.canPlayClick()) return@clickWithTrigger
            val openCount = SpUtils.getInt("KEY_CLICK_WIN_PASS_COUNT", 0) + 1
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE,
                "1000yuan-homepage",
                "count-play-click",
                when (openCount) {
                    1 -> "1"
                    2 -> "2"
                    else -> "3次及以上"
                }
            )
            SpUtils.putInt("KEY_CLICK_WIN_PASS_COUNT", openCount)
            if (!checkBmStatus()) return@clickWithTrigger
            goAnswer()
        }
    }

    /**
     * Lives are checked only when not already in a challenge (status 2). For example, status 1
     * with 3 lives sends the tab-change event, while 0 lives opens the energy dialog. needRefresh
     * makes the return trip reload the data.
     */
    private fun goAnswer() {
        if (homeBean?.bmCgStatus != 2) {
            val lives = homeBean?.live?.lives ?: 0
            if (lives <= 0) {
                showEnergyOverDialog()
                return
            }
        }
        needRefresh = true
        if (homeBean?.bmCgStatus == 2) {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        } else {
            postTabChangeEvent()
        }
    }

    /**
     * 首次可见时刷新数据
     */
    private var initCalled = false
    /**
     * Refreshes at most once per view. Music plays only once home data has been loaded.
     */
    private fun onFirstVisible() {
        if (!initCalled) {
            refreshData()
            initCalled = true
        }
        if (homeBean != null) {
            AdManager.playBgMusic()
        }
    }


    /**
     * The ad presenter is fetched once and reused. Empty taskId or did values are passed as "".
     * The dispatcher supplies the ad title and wraps the load listener.
     */
    internal fun showRewardVideo(rewardVideoParam: RewardVideoParam) {
        if (adPresenter == null) {
            adPresenter =
                BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }
        val taskId = rewardVideoParam.taskId
        val did = rewardVideoParam.did

        val dispatcher = RewardVideoDispatcher(requireActivity(), rewardVideoParam.type)
        dispatcher.setTaskInfo(
            rewardVideoParam.position,
            if (TextUtils.isEmpty(taskId)) "" else taskId,
            if (TextUtils.isEmpty(did)) "" else did
        )
        dispatcher.setCallback(AnswerWinHomeFragmentCaptchaCallback())
        adPresenter?.showAd(
            requireActivity(),
            dispatcher.title,
            AdLoadListener(dispatcher)
        )
    }

    /**
     * 刷新后端数据
     */
    internal fun refreshData() {
        mViewModel.requestAnswerWinHome()
        mViewModel.requestPassWithdrawInfo()
    }

    /**
     * Mode 0 or 1 is passed with the current answer result. Choice 0 signs up again. Choice 1
     * needs a security check only when bind_phone is false, so null goes straight to method
     * selection. Dismissing a mode-0 dialog switches tabs.
     */
    private fun showChallengeResultDialog(type: Int) {
        if (activity == null) return
        if (challengeResultDialog?.isShow == true) {
            challengeResultDialog?.dismiss()
        }
        challengeResultDialog = DialogUtils.createPopupBuilder(mActivity)
            .asCustom(
                AnswerResultDialog(
                    activity!!, type, mViewModel.answerResultLiveData.value,
                    { choice ->
                        when (choice) {
                            0 -> {
                                // 继续报名
                                mViewModel.requestSignupActivity()
                            }

                            1 -> {
                                if (homeBean?.bind_phone == false) showSecurityVerifyDialog()
                                else showSelectWithdrawWayDialog()
                            }
                        }
                    },
                    {
                        if (type == 0) postTabChangeEvent()
                    }
                )
            )
        challengeResultDialog?.show()
    }

    /**
     * Built once and reused. It gets the shared view model, and the apply-withdraw observer closes
     * it.
     */
    private fun showSelectWithdrawWayDialog() {
        if (activity == null) return
        if (selectWithdrawWayDialog == null) {
            selectWithdrawWayDialog = DialogUtils.createPopupBuilder(mActivity)
                .popupWidth(ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dpToPxInt(40))
                .asCustom(PassSelectWithdrawWayDialog(activity!!, mViewModel))
        }
        selectWithdrawWayDialog?.show()
    }

    /**
     * Built once and reused. The bind-mobile observer closes it and opens method selection.
     */
    private fun showSecurityVerifyDialog() {
        if (activity == null) return
        if (securityVerifyDialog == null) {
            securityVerifyDialog = DialogUtils.createPopupBuilder(mActivity)
                .Ή(true)
                .ᚁ(true)
                .asCustom(PassSecurityVerificationDialog(activity!!, mViewModel))
        }
        securityVerifyDialog?.show()
    }

    /**
     * 展示免费领能量弹框
     */
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverDialog == null) {
            energyOverDialog = DialogUtils.createPopupBuilder(mActivity)
                .popupWidth(ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dpToPxInt(40))
                .asCustom(
                    EnergyOverDialog(activity!!) { mViewModel.requestTakeLives() }
                )
        }
        energyOverDialog?.show()
    }

    /**
     * 发送切换TAB事件
     */
    internal fun postTabChangeEvent() {
        EventBus.getDefault().post(TabChangeEvent(TabBean().apply {
            id = 22
            name = "赢千元"
        }, TabBean().apply {
            id = 20
        }))
    }

    /**
     * ClickUtils.canRequestPhoneState throttles repeated attempts, so quick re-entries do not
     * stack permission or login requests.
     */
    private fun checkPhoneStatePermission() {
        if (isFragmentGone()) return
        val allowed = ClickUtils.canRequestPhoneState()
        if (!allowed) return
        requestPhonePermission()
    }

    /**
     * Turning music on plays it only once home data has been loaded; turning it off always pauses.
     */
    private fun updateMusicIcon(isOpen: Boolean) {
        if (isOpen) {
            if (homeBean != null) {
                AdManager.playBgMusic()
            }
            mDatabind.sivMusicSwitch.setImageResource(R.drawable.ic_voice_open)
        } else {
            AdManager.pause()
            mDatabind.sivMusicSwitch.setImageResource(R.drawable.ic_voice_close)
        }
    }

    /**
     * The listener is created once and reused. A non-empty validate token is checked by the server
     * against the tier's captcha_id, and an empty one is reported as an error. The SDK starts only
     * when captcha_id is present; the mode is MODE_CAPTCHA on an exact string match, otherwise
     * no-sense mode, with a 10 s timeout.
     */
    private fun showYiDunCaptcha() {
        AppConstants.captchaSettings.setEnabled(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        DebugLog.debug(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        DebugLog.debug(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        DebugLog.debug(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    DebugLog.debug(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    DebugLog.debug(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    DebugLog.debug(
                        TAG,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLog.debug(TAG, "YiDunVerify 验证成功 ")
                        selectedWithdraw?.let {
                            mViewModel.requestYiDunVerify(validate, it.captcha_id ?: "")
                        }
                    } else {
                        DebugLog.debug(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.reportYiDunVerifyError()
                    }
                }
            }
        }
        selectedWithdraw?.let {
            if (!TextUtils.isEmpty(it.captcha_id)) {
                val strCaptchaId = it.captcha_id
                val isModeCaptcha =
                    ModeType.MODE_CAPTCHA.toString() == selectedWithdraw?.verify_mode
                DebugLog.debug(
                    TAG,
                    "YiDunVerify captchaId = $strCaptchaId isModeCaptcha = $isModeCaptcha"
                )
                val config = CaptchaConfiguration.Builder()
                    .captchaId(strCaptchaId)
                    .size("small")
                    .mode(if (isModeCaptcha) ModeType.MODE_CAPTCHA else ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(AppConstants.captchaSettings.isDebug)
                    .build(activity)

                Captcha.getInstance().init(config).validate()
            }
        }
    }

    /**
     * Safe to call when no timer exists. Clearing the reference lets startCountdown always create
     * a fresh timer.
     */
    internal fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
