/*
 * Shows a full-screen popup offering a withdrawal to Alipay. Tapping withdraw first runs Alipay
 * authorization when the app config's isIs_show_zfb_sign_in flag is true; otherwise, or after
 * authorization succeeds, it requests the withdrawal through a LoginViewModel shared in the
 * companion. The result is observed as LiveData and handled only while awaitingWithdrawResult is
 * set. A non-null result sets rta_is_tx, passes the amount to withdrawResultListener and dismisses
 * the popup; a null result only shows a retry toast.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import unnamed.AppConfigRequest
import unnamed.ScreenUtils
import com.garrilix.jxjb.viewmodel.LoginViewModel
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdLoadCallback
import unnamed.EventTracker
import unnamed.ZfbAuthPresenter

/**
 * 目标提现
 */
@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: Activity,
    // 提现回调
    private val withdrawResultListener: (String) -> Unit,
    // 关闭监听事件
    private val closeListener: () -> Unit,
) : CenterPopupView(mActivity), AdLoadCallback {


    /**
     * Null until onCreate binds the popup view.
     */
    private var binding: DialogTargetWithdrawBinding? = null

    private var withdrawHelper: ZfbAuthPresenter? = null

    // Set when this dialog has requested a withdrawal and not yet handled its result.
    private var awaitingWithdrawResult = false

    override fun getImplLayoutId(): Int = R.layout.dialog_target_withdraw

    override fun onShow() {
        super.onShow()
        EventTracker.getInstance().onEvent(null, "1yuanpopup-show")
    }

    // 绑定支付宝成功
    override fun onAlipayLoginSuccess() {
        if (mActivity.isDestroyed) return
        //绑定提现账号成功
        EventTracker.getInstance().onEvent(null, "1yuanpopup-alipay-success")
        // Cleared so that later withdraw taps skip authorization.
        AppConfigRequest.appConfig.isIs_show_zfb_sign_in = false
        ToastHelper.showToast("绑定支付宝成功")
        withdrawToRealCash()
    }

    override fun onAlipayLoginFailed(error: String?) {
        if (mActivity.isDestroyed) return
        ToastHelper.showToast("未授权成功，提现失败")
    }

    private fun withdrawToRealCash() {
        // Set before the request so that the observer accepts the next value emitted.
        awaitingWithdrawResult = true
        vm.requestTargetWithdrawResult()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(getPopupImplView())
        withdrawHelper = ZfbAuthPresenter(mActivity, this)
        binding?.run {
            handler = ClickHandler()
            //设置rta_money内容中最后一个文字字体大小为27sp
            moneyTv.text = SpannableString("${AppConfigRequest.appConfig?.rta_money ?: "0.00"}元").apply {
                setSpan(AbsoluteSizeSpan(27, true), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            withdrawBtn.animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
        }
        observeWithdrawResult()
    }

    private fun handleWithdrawResult(withdrawResult: TargetWithdrawResultBean?) {
        if (mActivity.isDestroyed) return
        // A null result leaves the popup open so the user can try again.
        withdrawResult?.let {
            EventTracker.getInstance().onEvent(null, "1yuanpopup-withdraw-success")
            AppConfigRequest.appConfig.rta_is_tx = true
            withdrawResultListener.invoke(it.money ?: "0.00")
            ToastHelper.showToast("支付宝成功打款${it.money ?: "0.00"}元")
            dismiss()
        } ?: run {
            ToastHelper.showToast("支付宝打款失败，请重试")
        }
    }

    private fun observeWithdrawResult() {
        // Because vm is shared, a new observer can receive a value left over from an earlier
        // request; the flag below drops any value that this dialog did not request.
        vm.getTargetWithdrawResult().observe(this) {
            if (!awaitingWithdrawResult) return@observe
            awaitingWithdrawResult = false
            handleWithdrawResult(it)
        }
    }

    inner class ClickHandler {
        //关闭弹窗
        fun onCloseClick() {
            EventTracker.getInstance().onEvent(null, "1yuanpopup-close")
            // Dismisses first, then tells the caller through closeListener.
            dismiss()
            closeListener.invoke()
        }

        //提现到支付宝
        fun onWithdrawClick() {
            // Returns early when ClickUtils.canClick() reports false.
            if (!ClickUtils.canClick()) return
            EventTracker.getInstance().onEvent(null, "1yuanpopup-withdraw")
            if (AppConfigRequest.appConfig?.isIs_show_zfb_sign_in == true) {
                withdrawHelper?.requestAuth()
            } else {
                withdrawToRealCash()
            }
        }
    }


    companion object {
        /**
         * Created lazily once and shared by every instance of this dialog.
         */
        private val vm by lazy { LoginViewModel() }

        fun show(
            mActivity: Activity,
            withdrawResultListener: (String) -> Unit,
            closeListener: () -> Unit,
        ) {
            // The popup is sized to the full screen width and height.
            val popupBuilder = DialogUtils.createPopupBuilder(mActivity)
            popupBuilder.popupWidth(ScreenUtils.getScreenWidth(mActivity))
            popupBuilder.popupHeight(ScreenUtils.getScreenHeight(mActivity))
            val popupView = TargetWithdrawDialog(mActivity, {
                withdrawResultListener.invoke(it)
            }, {
                closeListener.invoke()
            })
            popupBuilder.asCustom(popupView)
            popupView.show()
            onPopupReady(popupView)
        }

        private fun onPopupReady(view: BasePopupView) {}
    }
}
