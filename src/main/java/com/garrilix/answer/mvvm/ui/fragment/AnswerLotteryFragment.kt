/*
 * Runs a lottery wheel screen. Page data from the view model fills the remaining-count texts and
 * puts the draw button into one of three states: countdown, ready, or none left. A tap shows a
 * reward video, either through RewardVideoPresenter with request code 1052 or through
 * BestInterFullRewardAdPresenter with a dispatcher. Completion arrives over EventBus as a
 * VideoAdEvent or ContinueEvent, which greys the button and asks the view model for a draw result.
 * That result spins the wheel, and rotateEnd opens the award dialog, whose callbacks lead to
 * retain dialogs, a second ad or receiveLotteryReward. lotteryResult is the state shared by all
 * these steps and is replaced by each new draw.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.RewardVideoPresenter
import com.garrilix.ad.msdk.presenter.MenuPopup
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerLotteryBinding
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryGoldDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryRetainDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.VideoAdEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.widget.wheelsurfview.RotateListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdLoadListener
import unnamed.EventTracker
import unnamed.RewardVideoDispatcher
import unnamed.SpUtils
import unnamed.getStatusBarHeight
import unnamed.setStatusBarTransparent

/**
 * 答题抽奖
 */
class AnswerLotteryFragment: BaseDbFragment<AnswerLotteryViewModel, FragmentAnswerLotteryBinding>(), RotateListener {

    /** 页面信息 */
    private var pageBean: AnswerLotteryPageBean? = null

    /** 抽奖结果 */
    private var lotteryResult: AnswerLotteryResultBean? = null

    /**
     * Last award popup built by showAwardDialog, kept so a popup still showing can be dismissed
     * before a new one replaces it.
     */
    private var awardDialog: BasePopupView? = null

    override fun layoutId(): Int = R.layout.fragment_answer_lottery

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            setStatusBarTransparent(it)
            /** 沉浸式状态栏占位高度 */
            mDatabind.flTranslucent.layoutParams.height = getStatusBarHeight(it)
            RewardVideoPresenter.getInstance(it)
        }
        mDatabind.setVm(mViewModel)
        mDatabind.setClick(this)
        // Registers this fragment so rotateEnd runs when the wheel stops, which is what opens the
        // award dialog.
        mDatabind.wheelSurfView.setRotateListener(this)
    }

    override fun createObserver() {
        mViewModel.lotteryPageData.observe(viewLifecycleOwner, Observer {
            showPageView(it)
        })
        // Any failure reported by the view model shows its message and closes the screen.
        mViewModel.failData.observe(viewLifecycleOwner, Observer {
            ToastUtils.showLongFormat(it.errMsg)
            finishActivity()
        })
        // Starts the spin at once and reloads page data 300 ms later on GlobalScope, a delay not
        // cancelled with this fragment.
        mViewModel.lotteryResultData.observe(viewLifecycleOwner, Observer {
            startWheelRotation(it)
            GlobalScope.launch {
                /** 延迟刷新页面数据 */
                delay(300L)
                loadLotteryPage()
            }
        })
        // The emitted value is not read; behaviour is chosen from lotteryResult.jp_pos: 2 shows a
        // custom toast, 4, 6 and 8 call applyDoubleEnergy, and 7 closes the screen.
        mViewModel.rewardResultData.observe(viewLifecycleOwner, Observer {
            if (isFragmentGone()) return@Observer
            lotteryResult?.let {
                when (it.jp_pos) {
                    2 -> showToast("时间加速包已生效，系统能量恢复时\n间提升1倍。")
                    4, 6 -> {
                        applyDoubleEnergy()
                    }
                    7 -> {
                        finishActivity()
                    }
                    8 -> applyDoubleEnergy()
                }
            }
            // Reloads for every case except jp_pos 7, including a null lotteryResult, since null
            // compares unequal to 7.
            if (lotteryResult?.jp_pos != 7) {
                GlobalScope.launch {
                    /** 延迟刷新页面数据 */
                    delay(300L)
                    loadLotteryPage()
                }
            }
        })
    }

    override fun initData() {
        loadLotteryPage()
    }

    override fun rotateBefore(view: ImageView?) {
    }

    override fun rotating(valueAnimator: ValueAnimator?) {
    }

    /**
     * position and des are ignored; the dialog is built from the lotteryResult stored by
     * startWheelRotation.
     */
    override fun rotateEnd(position: Int, des: String?) {
        showAwardDialog()
    }

    fun finishActivity() {
        mActivity.onBackPressed()
    }

    fun onLotteryClick() {
        // Runs only when ClickUtils allows the "clickLottery" key with a 1000 interval; a null
        // pageBean takes the else branch and loads the unified reward ad.
        if(ClickUtils.isClickAllowed("clickLottery", 1000)) {
            if (pageBean?.is_not_skip_ad == true) {
                /** 不可跳过广告时，弹出激励视频广告 */
                showVideoAd(1052)
            } else {
                loadRewardAd(EventCodes.UNIFIED_REWARD_LOCAL_CODE)
            }
            /** 答题抽奖点击按钮事件打点 */
            val count = SpUtils.getInt("KEY_CLICK_WIN_ANSWER_LOTTERY_COUNT", 0) + 1
            // The count is kept in SpUtils, so it grows across visits and is logged when the
            // button is clicked, before any ad is watched; the third and every later click share
            // one label.
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "1000yuan-answerpage", "lottery-button-click",
                when (count) {
                    1 -> "点击抽奖1次"
                    2 -> "点击抽奖2次"
                    else -> "点击抽奖3次及以上"
                })
            SpUtils.putInt("KEY_CLICK_WIN_ANSWER_LOTTERY_COUNT", count)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate to onDestroy, so ad events can arrive while the view is gone;
        // both handlers check isFragmentGone first.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops its onFinish from launching another page reload after the
        // fragment is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ContinueEvent?) {
        if (isFragmentGone()) return
        // Type 5000 is the one loadRewardAd passes to its dispatcher; the code then tells the
        // doubling ad from the draw ad.
        if (event != null && event.type == 5000) {
            if (event.code == EventCodes.UNIFIED_REWARD_LOCAL_CODE_LOTTERY) {
                /** 看视频额外领取(抽奖结果双倍的情况下，看视频领取) */
                lotteryResult?.let { result->
                    mViewModel.receiveLotteryReward(result.jp_str, result.is_double.toString())
                }
            } else if (event.code == EventCodes.UNIFIED_REWARD_LOCAL_CODE) {
                // Puts the button in the same grey state as showPageView's countdown branch before
                // requesting a draw; the next page load decides whether it is enabled again.
                mDatabind.btnLottery.isEnabled = false
                mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.tvLotteryStroke.setStrokeColor(Color.parseColor("#838080"))
                mViewModel.lotteryButtonText.setValue("看视频抽奖励")
                mViewModel.requestLotteryResult()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoAdEvent?) {
        if (isFragmentGone()) return
        // 1052 is the request code onLotteryClick passes to showVideoAd; the steps match the
        // UNIFIED_REWARD_LOCAL_CODE branch above.
        if (event != null && event.requestCode == 1052) {
            mDatabind.btnLottery.isEnabled = false
            mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.tvLotteryStroke.setStrokeColor(Color.parseColor("#838080"))
            mViewModel.lotteryButtonText.setValue("看视频抽奖励")
            mViewModel.requestLotteryResult()
        }
    }

    override fun onResume() {
        super.onResume()
        // Builds a new MenuPopup on every resume unless ads are disabled.
        showPropAd()
    }

    /**
     * 拉取推广广告
     */
    private fun showPropAd() {
        if (AppConstants.isAdDisabled()){
            return
        }
        val menuPopup = MenuPopup(mActivity)
        menuPopup.setPageInfo(1,"抽奖赢道具")
        menuPopup.showAd(mDatabind.flAdContainer, mActivity)
    }

    /**
     * Acts only while is_double is 1 and then sets it to 0, so a second call does nothing; for
     * example, an energy of 10 becomes 20 and the award dialog reopens showing 20.
     */
    private fun applyDoubleEnergy() {
        lotteryResult?.let {
            if (it.is_double == 1) {
                /** 奖励能量已乘以2 */
                it.apply {
                    is_double = 0
                    energy *= 2
                }
                showAwardDialog()
            }
        }
    }

    private fun showPageView(bean: AnswerLotteryPageBean?) {
        if (bean == null) {
            ToastUtils.showLongFormat("获取数据失败！")
            finishActivity()
        } else {
            pageBean = bean
            mViewModel.surplusCountText.value = "(${bean.cj_surplus_count}次)"
            mViewModel.surplusTipText.value = "今日还剩余${bean.cj_surplus_count}次机会"
            // 时间限制 、抽奖次数
            if (bean.cd_time > 0 && bean.cj_surplus_count > 0) {
                // Countdown branch: draws remain but cd_time seconds must pass first.
                mDatabind.btnLottery.isEnabled = false
                mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.tvLotteryStroke.setStrokeColor(Color.parseColor("#838080"))

                // 倒计时结束重新获取抽奖接口
                if(countdownSeconds != bean.cd_time){
                    // The timer restarts only when cd_time differs from the running countdown, so
                    // reloads that report the same cd_time keep the current timer; the first load,
                    // with countdownSeconds at -1 and cd_time 30, starts a 30000 ms timer ticking
                    // each second.
                    countDownTimer?.cancel()
                    countdownSeconds = bean.cd_time
                    // 启动倒计时
                    countDownTimer = object : CountDownTimer(countdownSeconds * 1000L, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (!isFragmentGone()){
                                // Integer division truncates, so 29500 ms left shows "29s后可抽".
                                mViewModel.lotteryButtonText.value = "${(millisUntilFinished / 1000).toInt()}s后可抽"
                            }

                        }

                        override fun onFinish() {
                            countDownTimer?.cancel()
                            // Reset to -1 so a later page reporting the same cd_time starts a
                            // fresh timer instead of being skipped.
                            countdownSeconds = -1
                            GlobalScope.launch {
                                /** 延迟刷新页面数据 */
                                delay(300L)
                                loadLotteryPage()
                            }
                        }
                    }
                    countDownTimer?.start()
                }
            } else if(bean.cd_time == 0 && bean.cj_surplus_count > 0){
                // Ready branch: no cooldown and draws remain; clearing countdownSeconds lets a
                // later cooldown of any length start its timer.
                countdownSeconds = -1
                countDownTimer?.cancel()
                mDatabind.btnLottery.isEnabled = true
                mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn)
                mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_yellow)
                mDatabind.tvLotteryStroke.setStrokeColor(Color.parseColor("#AA6929"))
                mViewModel.lotteryButtonText.value = "看视频抽奖励"
            } else {
                // Reached when no draws remain, whatever cd_time is, and also when cd_time is
                // negative; countdownSeconds is left unchanged here.
                countDownTimer?.cancel()
                mDatabind.btnLottery.isEnabled = false
                mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.tvLotteryStroke.setStrokeColor(Color.parseColor("#838080"))
                mViewModel.lotteryButtonText.value = "明日再来"
            }
        }
    }

    private fun loadLotteryPage(){
        mViewModel.requestLotteryPage()
    }

    /** 激励视频广告 */
    private fun showVideoAd(requestCode: Int) {
        // onEvent(VideoAdEvent) reacts only when the event's requestCode is 1052.
        RewardVideoPresenter.getInstance(mActivity).showRewardVideo(mActivity, requestCode)
    }

    /**
     * cd_time of the countdown now running, or -1 when none is running.
     */
    private var countdownSeconds = -1
    /**
     * Cancelled in onDestroy, when a new cooldown arrives, or in the ready and exhausted branches.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun startWheelRotation(bean: AnswerLotteryResultBean?) {
        // Stored before the null check, so a null result clears the previous one and the wheel
        // does not spin.
        lotteryResult = bean
        bean?.let {
            when (it.jp_pos) {
                // Fixed energies for positions 4, 6 and 8 overwrite the server value;
                // applyDoubleEnergy doubles these, for example position 6 gives 10, then 20.
                4 -> it.energy = 1
                6 -> it.energy = 10
                8 -> it.energy = 5
            }
            mDatabind.wheelSurfView.startRotate(it.jp_pos)
        }
    }

    @SuppressLint("ShowToast")
    private fun showToast(text: String) {
        // Inflated with no parent; if the layout lacks the textView id, the toast still shows
        // without the text.
        val toast: View = LayoutInflater.from(mActivity).inflate(R.layout.view_toast_tips, null)
        val textView = toast.findViewById<TextView>(R.id.textView)
        if (textView != null) {
            textView.text = text
            textView.gravity = Gravity.LEFT
        }
        ToastUtils.showView(mActivity, toast)
    }

    private fun showAwardDialog() {
        if (isFragmentGone()) {
            return
        }
        // The three lambdas are callbacks of AnswerLotteryGoldDialog; each branches on jp_pos and
        // is_double captured from this bean.
        lotteryResult?.let { bean ->
            // 判断是否已存在在展示未被关闭的弹窗
            awardDialog?.let {
                if (it.isShow) {
                    it.dismiss()
                }
            }
            awardDialog = XPopup.Builder(mActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    AnswerLotteryGoldDialog(mActivity, bean,
                        {
                            // Doubled 4, 6 and 8 open the retain dialog; 2 and 7 claim the reward;
                            // 1 closes the screen only while the SpUtils flag is false.
                            if (bean.is_double == 1 && (bean.jp_pos == 4 || bean.jp_pos == 6 || bean.jp_pos == 8)) {
                                showRetainDialog()
                            } else if (bean.jp_pos == 2) {
                                mViewModel.receiveLotteryReward(bean.jp_str, bean.is_double.toString())
                            } else if (bean.jp_pos == 1) {
                                if (!SpUtils.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) {
                                    finishActivity()
                                }
                            } else if (bean.jp_pos == 7) {
                                mViewModel.receiveLotteryReward(bean.jp_str, bean.is_double.toString())
                            }
                        },
                        {
                            // Same test for doubled 4, 6 and 8; position 7 opens the second retain
                            // dialog instead of claiming.
                            if (bean.is_double == 1 && (bean.jp_pos == 4 || bean.jp_pos == 6 || bean.jp_pos == 8)) {
                                showRetainDialog()
                            } else if (bean.jp_pos == 7) {
                                showPdRetainDialog()
                            }
                        },
                        {
                            if (bean.is_double == 1 && (bean.jp_pos == 4 || bean.jp_pos == 6 || bean.jp_pos == 8)) {
                                // This code makes onEvent(ContinueEvent) call
                                // receiveLotteryReward, and the reward result then doubles energy
                                // through applyDoubleEnergy.
                                loadRewardAd(EventCodes.UNIFIED_REWARD_LOCAL_CODE_LOTTERY)
                            } else if (bean.jp_pos == 7) {
                                showPdRetainDialog()
                            }
                        }
                ))
            awardDialog?.show()
        }
    }

    private fun showRetainDialog() {
        // Only the second callback acts, starting the doubling ad; the first leaves the result
        // unclaimed.
        XPopup.Builder(mActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                AnswerLotteryRetainDialog(mActivity, {
                }, {
                    loadRewardAd(EventCodes.UNIFIED_REWARD_LOCAL_CODE_LOTTERY)
                })
            ).show()
    }

    private fun showPdRetainDialog() {
        // Confirm reopens the award dialog from the same lotteryResult, so the choice can be made
        // again.
        XPopup.Builder(mActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                AnswerLotteryPdRetainDialog(mActivity, closeCallback = {
                }, confirmCallback = {
                    showAwardDialog()
                })
            ).show()
    }

    /**
     * 拉取激励广告的接口
     */
    private fun loadRewardAd(code: Int) {
        // The code passed to setTaskInfo returns as the ContinueEvent code, which picks between
        // requesting a draw and claiming a doubled reward.
        val presenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        // The 5000 type is what onEvent(ContinueEvent) filters on. The code given to setTaskInfo
        // comes back as the event's code.
        val dispather = RewardVideoDispatcher(mActivity, 5000)
        dispather.setCallback(null)
        dispather.setTaskInfo(code, "", "")
        presenter.showAd(mActivity, dispather.title, AdLoadListener(dispather))
    }
}
