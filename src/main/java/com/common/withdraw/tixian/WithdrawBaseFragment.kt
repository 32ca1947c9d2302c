/*
 * Base fragment for withdraw screens that turns view-model events into dialogs, a phone-state
 * permission request and reward ads. initView attaches the activity, registers with EventBus and
 * creates the permission launcher. createObserver routes each LiveData event to a handler: bind
 * type opens the pay-bind dialog, the permission event checks READ_PHONE_STATE, the tip event
 * shows the tip dialog, and a money change shows the ATM ad dialog, whose retry loads an ad with
 * prepare 999. A ContinueEvent with code 999, received on the main thread, submits the current
 * withdrawInfo. onDestroy undoes the EventBus registration and clears the view model.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.common.withdraw.dialog.AtmWithDrawADDialogFragment
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.jxjb.ui.dialog.WithdrawTipDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadListener
import unnamed.RewardVideoDispatcher

open class WithdrawBaseFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    private var atmDialogFragment: AtmWithDrawADDialogFragment? = null

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun layoutId(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.attachActivity(requireActivity())
        // EventBus throws when the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 动态创建请求器
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            onPermissionResult(result)
        }
    }

    /**
     * The presenter is created once and reused, but a new dispatcher is built on each call with
     * the given prepare value. The dispatcher is created with requireActivity(), while the ad is
     * shown on the passed activity.
     */
    fun loadInterstitialAd(activity: Activity, prepare: Int) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }
        val taskDispatcher = RewardVideoDispatcher(requireActivity(), 5000)
        taskDispatcher.setTaskInfo(prepare, "", "")
        // 点击回调
        taskDispatcher.setCallback(null)
        adPresenter?.showAd(activity, taskDispatcher.title, AdLoadListener(taskDispatcher))

    }

    /**
     * 提现说明
     */
    private fun onWithdrawTip(show: Boolean) {
        // The show flag is not read. Type 0 always selects the insufficient-balance text.
        showWithdrawTipDialog(0)
    }

    private fun checkPhonePermission() {
        // Returns without doing anything when the fragment is not attached.
        val activity = activity ?: return
        val permissions = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("WithdrawDebug", "授权..")
            // 需要申请READ_PHONE_STATE权限
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        // An empty list means the permission is already granted, so the check continues at once.
        // Otherwise onPermissionResult continues it later. If the launcher is still null, nothing
        // is requested.
        if (permissions.size == 0) {
            Log.e("WithdrawDebug", "校验..")
            mViewModel.onPhoneStateChecked()
        } else {
            permissionLauncher?.launch(permissions.toTypedArray())
        }
    }

    /**
     * 校验手机验证码
     */
    private fun onVerifyPhone(show: Boolean) {
        Log.e("WithdrawDebug", "校验手机号..")
        checkPhonePermission()
    }

    /**
     * 金额变化，显示ATM广告弹框
     */
    private fun onMoneyChanged(show: Boolean) {
        val info = mViewModel.withdrawInfo
        // Assumes withdrawInfo and its txType are set. The !! throws if withdrawInfo is null.
        showAtmAd(info?.money.toString(), info?.txType!!)
    }

    /**
     * 绑定
     */
    private fun observeBindType(bindType: Int) {
        showPayBindDialog(bindType)
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {
        Log.e("WithdrawDebug", "base-createObserver")
        mViewModel.payBindEvent.observe(this) {
            observeBindType(it)
        }
        mViewModel.permissionEvent.observe(this) {
            onVerifyPhone(it)
        }
        mViewModel.withdrawTipLiveData.observe(this) {
            onWithdrawTip(it)
        }
        mViewModel.moneyChangedLiveData.observe(this) {
            onMoneyChanged(it)
        }
        mViewModel.withdrawInfoLiveData.observe(this) {

        }
    }

    override fun initData() {

    }


    /**
     * 广告观看成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(code: ContinueEvent?) {
        // Null events and any code other than 999 are ignored. 999 is the same prepare value that
        // retryShowAd passes.
        if (code?.code == 999) {
            // 激励视频观看成功，回调客户端提现
            mViewModel.submitWithdraw(mViewModel.withdrawInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in initView, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this)
        mViewModel.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 提现说明
     */
    fun showWithdrawTipDialog(type: Int) {
        // No dialog appears when the fragment is detached. Back press and outside touch are
        // disabled, so only the dialog's own controls close it. Type 0 picks the balance message,
        // and any other type picks the daily-limit message.
        activity?.let {
            val popupView = XPopup.Builder(it)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(WithdrawTipDialog(it, 6, if (type == 0) "账户红包余额不足，赚更多红包再来提现吧~" else "今日“极速提现”提现次数已用完，明日再来提现吧~") { isCanceled ->


                })
            popupView.show()
        }
    }

    /**
     * 提现绑定
     */
    fun showPayBindDialog(bindType: Int) {
        activity?.let {
            // A choice of type 2 binds zfb, and every other type binds wx.
            val popupView = XPopup.Builder(it)
                .asCustom(PayBindDialog(it, bindType, { type ->
                    if (type == 2) {
                        mViewModel.bindZfb()
                    } else {
                        mViewModel.bindWx()
                    }
                }))
            popupView.show()
        }
    }

    /**
     * The result map is not read. Whether the permission is granted or denied, the check continues
     * with onPhoneStateChecked.
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        // 获得授权继续校验
        mViewModel.onPhoneStateChecked()
    }

    private fun showAtmAd(money: String, txType: Int) {
        // Continues only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return
        }
        // One dialog instance is created and reused. It is shown only when not already showing,
        // which avoids a second show. txType 2 is passed as true.
        if (atmDialogFragment == null) {
            atmDialogFragment = AtmWithDrawADDialogFragment.newInstance()
        }
        if (atmDialogFragment != null && !atmDialogFragment!!.isShowing) {
            atmDialogFragment!!.show(childFragmentManager, javaClass.simpleName, money, txType == 2)
        }
        // The retry listener is set again on every call, even when the dialog was already showing.
        atmDialogFragment?.setOnRetry{
            retryShowAd()
        }
    }

    /**
     * 重试视频加载
     */
    private fun retryShowAd() {
        loadInterstitialAd(requireActivity(), 999)
    }
}
