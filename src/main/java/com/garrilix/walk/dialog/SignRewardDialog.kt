/*
 * Shows a full-screen sign-in reward popup that offers a reward video on tap, or automatically
 * when a countdown from app config runs out. When the popup is shown it reports the sign-in reward
 * and starts the countdown. A video launched with position 1070 leads, via a TaskRewardEvent with
 * that position, to a reward-result request on a view model held in the companion object and
 * shared by every instance. Its LiveData invokes the success callback, clears itself and
 * dismisses. The companion also tracks the current popup so that a new show() replaces an open
 * one.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogSignRewardBinding
import com.garrilix.walk.reward.viewmodel.SignRewardViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdDisplayChecker
import unnamed.AppConfigRequest
import unnamed.RewardVideoLauncher
import unnamed.ScreenUtils

/**
 * 签到奖励弹窗
 */
@SuppressLint("ViewConstructor")
class SignRewardDialog private constructor(
    private val activity: Activity,
    private val closeListener: () -> Unit,
    private val takeSuccessListener: (RedRewardResultBean) -> Unit
) :
    CenterPopupView(activity) {

    /**
     * Null until ۉ binds popupImplView, so all later access uses safe calls.
     */
    private var binding: DialogSignRewardBinding? = null

    /**
     * 倒计时是否被停止
     */
    @Volatile
    private var countDownStopped = true

    /**
     * Full screen height, matching the popupHeight that show() sets on the builder.
     */
    override fun getPopupHeight(): Int {
        return ScreenUtils.getScreenHeight(activity)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_reward
    }

    /**
     * Binds the layout, registers for EventBus, attaches the bottom ad, sets the click handler and
     * button animation, then starts observing results; the isRegistered guard keeps a repeated
     * call from registering twice.
     */
    override fun ۉ() {
        super.ۉ()
        binding = DataBindingUtil.bind(popupImplView)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)

        }
        RewardVideoLauncher.bindTrack(
            activity,
            binding?.adContainer,
            BottomADParam(true, "签到奖励弹窗", "")
        )

        binding?.apply {
            setListener(RewardClickHandler())

            val rotateAnimation: Animation =
                AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            binding?.openButton?.animation = rotateAnimation
        }
        observeRewardResult()
    }

    private fun observeRewardResult() {
        // Results are dropped once the activity is destroyed, and null is ignored.
        viewModel.resultLiveData.observe(this) { result ->
            if (activity.isDestroyed) {
                return@observe
            }
            result?.let {
                // Clearing the shared LiveData after handling keeps the same result from firing
                // again for a later popup, since the view model outlives this instance.
                takeSuccessListener.invoke(it)
                //把数据置空
                viewModel.resultLiveData.value = null
                //关闭弹窗
                dismiss()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the static reference only if it still points here, so a dismissing old popup
        // cannot erase a newer one that show() just stored.
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    /**
     * Unregisters before super so no further events reach this instance.
     */
    override fun ᴗ() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.ᴗ()
    }

    override fun ᜃ() {
        super.ᜃ()
        viewModel.requestReportSignReward()
        //倒计时
        startCountDown()
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Countdown length in seconds; missing config gives 0, and any value of 0 or less skips
        // the countdown and the tip text update.
        var countDownTime = AppConfigRequest.appConfig?.userData?.nuser_red_time ?: 0
        if (countDownTime <= 0) {
            return
        }
        countDownStopped = false
        binding?.let {
            it.adTipText.text = "观看视频广告领取(${countDownTime}S后自动打开)"
            it.adTipText.visible()
            lifecycleScope.launch(Dispatchers.IO) {
                // With a value of 3 the text reads 3, then 2, 1, 0 a second apart; at 0 the video
                // is requested, and a second later the value -1 stops the loop and hides the tip.
                while (!countDownStopped) {
                    delay(1000)
                    countDownTime -= 1
                    // The loop waits on IO but touches views only on the main thread.
                    withContext(Dispatchers.Main) {
                        if (countDownTime >= 0) {
                            it.adTipText.text = "观看视频广告领取(${countDownTime}S后自动打开)"
                            it.adTipText.visible()
                            // Re-checks the flag so a close or tip tap during the last second
                            // prevents a second video request.
                            if (countDownTime == 0 && !countDownStopped) {
                                //倒计时执行完了去请求广告
                                requestRewardVideo()
                            }
                        } else {
                            stopCountDown()
                            it.adTipText.gone()
                        }
                    }
                }
            }
        }
    }

    inner class RewardClickHandler {
        /**
         * Stops the countdown first so it cannot launch a video after the popup closes.
         */
        fun onCloseClick() {
            //关闭弹窗
            stopCountDown()
            closeListener.invoke()
            dismiss()
        }

        fun onAdTipClick() {
            // When AdDisplayChecker refuses, the tap is ignored and the countdown keeps running.
            if(!AdDisplayChecker.canShow()){
                return
            }
            //去获取广告
            stopCountDown()
            binding?.adTipText?.gone()
            requestRewardVideo()
        }
    }

    private fun requestRewardVideo() {
        val rewardVideoParam = RewardVideoParam()
        rewardVideoParam.type = 23000
        // Must equal the position that onTaskRewardEvent filters on, or the reward result is never
        // requested.
        rewardVideoParam.position = 1070

        RewardVideoLauncher.launchRewardVideo(activity, rewardVideoParam)
    }

    @SuppressLint("SetTextI18n")
    private fun stopCountDown() {
        countDownStopped = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRewardEvent(taskRewardEvent: TaskRewardEvent?) {
        // A null event or position, or any other position, is ignored.
        if (taskRewardEvent?.position?.equals(1070) == true) {
            //去请求任务奖
            viewModel.requestSignRewardResult()
        }
    }

    companion object {
        private var currentPopup: BasePopupView? = null

        /**
         * Created once and shared by every dialog instance.
         */
        private val viewModel by lazy { SignRewardViewModel() }

        @JvmStatic
        fun show(
            activity: Activity,
            closeListener: () -> Unit,
            takeSuccessListener: (RedRewardResultBean) -> Unit
        ) {
            // Dismisses a still-showing previous popup so only one is on screen.
            if (currentPopup?.isShow() == true) {
                currentPopup?.dismiss()
            }

            val builder = DialogUtils.createPopupBuilder(activity).apply {
                maxWidth(ScreenUtils.getScreenWidth(activity))
                popupHeight(ScreenUtils.getScreenHeight(activity))
            }
            val dialog: BasePopupView = SignRewardDialog(activity,
                { closeListener.invoke() },
                { result -> takeSuccessListener.invoke(result) }
            )
            builder.asCustom(dialog)

            dialog.show()
            // Stored after show so that this dialog's onDetachedFromWindow can clear it later.
            currentPopup = dialog
        }
    }
}
