/*
 * Full-screen popup that pays out a target withdrawal. The withdraw button goes through
 * startWithdraw. If the app config still asks for Alipay sign-in, it posts a home refresh event
 * and starts authorization. On success it clears that flag and calls startWithdraw again.
 * Otherwise, when withdrawAdEnabled is set, a transition dialog leads to a reward video, and a
 * ContinueEvent carrying HOME_SIGN_IN calls startWithdraw again with the ad marked as done. The
 * view model's result calls the success listener with the money string and dismisses the popup.
 * EventBus registration is made only when needed and removed in onDestroy.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.event.RefreshHomeEvent2
import com.garrilix.common.utils.DialogUtils
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBinding
import com.garrilix.walk.home.model.HomeRtaWithdrawViewModel
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadCallback
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.ZfbAuthPresenter

@SuppressLint("ViewConstructor")
class HomeRtaWithdrawDialog(
    mActivity: Activity,
    private var withdrawAdEnabled: Boolean,  // 提现是否要看广告
    private val successListener: (money: String) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity), AdLoadCallback {

    private val hostActivity: Activity = mActivity
    /**
     * Created in onCreate with this dialog passed in; its sign-in result comes back through the
     * Alipay overrides below.
     */
    private var withdrawHelper: ZfbAuthPresenter? = null                  // 用于授权提现
    private var binding: DialogHomeRtaWithdrawBinding? = null
    /**
     * Created on first use; its result LiveData is observed from onCreate.
     */
    private val vm: HomeRtaWithdrawViewModel by lazy { HomeRtaWithdrawViewModel() }
    /**
     * Bound into the layout in onCreate, so the layout's clicks call its methods.
     */
    private val controller: WithdrawClickHandler by lazy { WithdrawClickHandler() }

    companion object {
        /**
         * 展示弹窗
         *
         * @param withdrawAdEnabled -  提现是否要看广告
         * @param successListener -    提现透传数据回调
         */
        fun show(
            mActivity: Activity,
            withdrawAdEnabled: Boolean = false,  // 提现是否要看广告
            successListener: (money: String) -> Unit,
            closeListener: () -> Unit
        ): BasePopupView {
            // The builder is sized to the full screen width and height before the dialog is
            // attached.
            val builder = DialogUtils.createPopupBuilder(mActivity)
            builder.popupWidth(ScreenUtils.getScreenWidth(mActivity))
            builder.popupHeight(ScreenUtils.getScreenHeight(mActivity))
            val dialog = HomeRtaWithdrawDialog(
                mActivity, withdrawAdEnabled, { successListener.invoke(it) }, { closeListener.invoke() }
            )
            // Applies the builder's settings to the dialog; this has to happen before show().
            builder.asCustom(dialog)
            dialog.show()
            return dialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_rta_withdraw
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the view inflated from getImplLayoutId, so binding is null until onCreate runs.
        binding = DataBindingUtil.bind(popupImplView)
        withdrawHelper = ZfbAuthPresenter(hostActivity, this)
        binding?.let {
            it.controller = controller
            val shake: Animation =
                AnimationUtils.loadAnimation(hostActivity, R.anim.btn_scale_anim)
            it.btnWithdraw.animation = shake
            val config  = AppConfigRequest.appConfig
            // Uses the same flag that startWithdraw checks; a null config gets the second label.
            if (config?.isIs_show_zfb_sign_in == true) {
                it.tvBtn.text = "立即提现至支付宝"
            }else{
                it.tvBtn.text = "开心收下"
            }
        }
        // Registered once in onCreate, so each result triggers one success callback and one
        // dismiss.
        observeWithdrawResult()

        EventTracker.getInstance().onEvent(null, "cashpopup-show")

    }

    /**
     * 开始提现
     *
     * @param isAdFinished 激励视频是否已经完成
     */
    private fun startWithdraw(isAdFinished: Boolean) {
        // A null config skips sign-in and goes on to the ad check and payout.
        val config = AppConfigRequest.appConfig
        if (config != null && config.isIs_show_zfb_sign_in) {
            // The home reloads once sign-in returns.
            EventBus.getDefault().post(RefreshHomeEvent2())
            // The result arrives at onAlipayLoginSuccess or onAlipayLoginFailed.
            withdrawHelper?.requestAuth()
        } else {
            // Example: with the ad enabled, a click calls this with false and opens the transition
            // dialog. The event path then calls it with true, which reaches the request below.
            if (withdrawAdEnabled) {
                if (!isAdFinished) {
                    //广告解锁 弹出视频
                    ADTransitionDialog.show(
                        hostActivity
                    ) { requestRewardVideo() }
                    return
                }
            }
            // The outcome is delivered to the observer set up in observeWithdrawResult.
            vm.requestTargetWithdrawResult()
        }
    }

    /**
     * 提现回调
     */
    private fun observeWithdrawResult() {
        // The popup is the lifecycle owner, so no updates arrive after it is destroyed; a null
        // result gives an empty money string.
        vm.targetWithdrawResult.observe(this) { result: TargetWithdrawResultBean? ->
            if (hostActivity.isDestroyed) return@observe
            EventTracker.getInstance().onEvent(null, "cashpopup-withdraw-success")
            successListener.invoke(result?.money ?: "")
            dismiss()
        }
    }

    private fun requestRewardVideo() {
        // Checked first, so requesting the video again does not register a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val param = RewardVideoParam()
        param.taskId = ""
        param.did = ""
        // This position is the same code that onAnswerHomeSignInEvent looks for.
        param.position = EventCodes.HOME_SIGN_IN
        param.type = 5000
        showRewardAd(param)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(event: ContinueEvent?) {
        event?.let {
            // Events with other codes are ignored.
            if (it.code == EventCodes.HOME_SIGN_IN) {
                startWithdraw(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching a destroyed popup.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /*ZfbAuthPresenter callback*/override fun onAlipayLoginSuccess() {
        if (hostActivity.isDestroyed) return
        EventTracker.getInstance().onEvent(null, "cashpopup-alipay-success")
        ToastHelper.showToast("绑定支付宝成功")
        val config = AppConfigRequest.appConfig
        if (config != null) {
            // Changes the shared config, so the startWithdraw call below, and any later reader,
            // skips sign-in.
            config.isIs_show_zfb_sign_in = false
        }
        // Passes false, so the ad step still runs when withdrawAdEnabled is set.
        startWithdraw(false)
    }

    override fun onAlipayLoginFailed(error: String?) {
        if (hostActivity.isDestroyed) return
        // Only shows a toast; the dialog stays open so the user can try again.
        ToastHelper.showToast("支付宝绑定不成功，打款失败")
    }

    /**
     * An inner class, so its handlers can call the dialog's dismiss, listeners and startWithdraw.
     */
    inner class WithdrawClickHandler {
        fun onCloseClick() {
            EventTracker.getInstance().onEvent(null, "cashpopup-close-click")
            dismiss()
            closeListener.invoke()
        }

        fun onWithdrawClick() {
            val config = AppConfigRequest.appConfig
            // A non-null config without the sign-in flag logs cashpopup-ljlq-click; a null config
            // or a set flag logs cashpopup-kxsx-click.
            if(config !=null && config.isIs_show_zfb_sign_in ==false){
                EventTracker.getInstance().onEvent(null, "cashpopup-ljlq-click")
            }else{
                EventTracker.getInstance().onEvent(null, "cashpopup-kxsx-click")
            }

            startWithdraw(false)
        }
    }

}
