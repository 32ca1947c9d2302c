/*
 * A centered popup where the user picks WeChat (0) or Alipay (1) as the withdrawal way, binds that
 * account through the view model if needed, and then submits the withdrawal. onCreate registers
 * for EventBus events, observes the view model's bind results, binds the layout and preselects a
 * way from the current bind state. Click handlers either start a binding or mark a way as
 * selected. The two bind-result observers then update the selection. selectWayType is shared by
 * handlers and observers and is copied into the binding's selectdWay so the layout shows it. A
 * BindWXEvent hands its code to loginWithWechatCode.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogPassSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class PassSelectWithdrawWayDialog(
    mContext: Context,
    private val viewModel: AnswerWinHomeViewModel
) : BaseCenterPopupView(mContext) {

    // 提现方式 - 未选中 -1(默认) 微信 0 支付宝 1
    private var selectWayType = -1
    /**
     * Null until onCreate binds popupImplView and stays null if that fails, so every later update
     * goes through a safe call.
     */
    private var binding: DialogPassSelectWithdrawWayBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_pass_select_withdraw_way

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        // Ignores events with no code and events whose position text differs from
        // EventCodes.wxBind turned into a decimal string.
        if (bindWXEvent != null
            && !TextUtils.isEmpty(bindWXEvent.code)
            && TextUtils.equals(bindWXEvent.position, "" + EventCodes.wxBind)
        ) {
            viewModel.loginWithWechatCode(bindWXEvent.code)
        }
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate so the destroyed popup gets no more events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        observeLiveData()
        binding = DataBindingUtil.bind(popupImplView)
        if (binding == null) return
        binding?.clickHandler = ClickHandler()
        // Counts as bound if the home data says so or if a WeChat auth in this session succeeded.
        val isBindWx =
            viewModel.answerWinHomeLiveData.value?.data?.bind_wx == true || viewModel.wechatAuthLiveData.value == true
        // WeChat wins when both are bound. If only Alipay is bound the result is 1. If neither is
        // bound it is -1, and submit then refuses.
        selectWayType = if (isBindWx) {
            0
        } else {
            val isBindAlipay =
                viewModel.answerWinHomeLiveData.value?.data?.bind_ali == true || viewModel.alipayBindLiveData.value == true
            if (isBindAlipay) 1 else -1
        }
        binding?.selectdWay = selectWayType
    }

    private fun observeLiveData() {
        // The popup is the lifecycle owner, so each result that arrives while it is active moves
        // the selection and shows a toast.
        viewModel.alipayBindLiveData.observe(this) { onAliBindResult(it) }
        viewModel.wechatAuthLiveData.observe(this) { onWxBindResult(it) }
    }

    private fun onWxBindResult(success: Boolean) {
        if (success) {
            selectWayType = 0
            binding?.selectdWay = selectWayType
        } else {
            // After a failed WeChat bind the selection falls back to Alipay if that is bound,
            // otherwise to -1.
            selectWayType = if (viewModel.answerWinHomeLiveData.value?.data?.bind_ali == true
                || viewModel.alipayBindLiveData.value == true
            ) {
                1
            } else {
                -1
            }
            binding?.selectdWay = selectWayType
        }
        ToastHelper.showToast(if (success) "绑定微信成功" else "绑定微信失败")
    }

    private fun onAliBindResult(success: Boolean) {
        if (success) {
            selectWayType = 1
            binding?.selectdWay = selectWayType
        } else {
            // The mirror of the WeChat case: a failed Alipay bind falls back to WeChat if that is
            // bound, otherwise to -1.
            selectWayType = if (viewModel.answerWinHomeLiveData.value?.data?.bind_wx == true
                || viewModel.wechatAuthLiveData.value == true
            ) {
                0
            } else {
                -1
            }
            binding?.selectdWay = selectWayType
        }
        ToastHelper.showToast(if (success) "绑定支付宝成功" else "绑定支付宝失败")
    }

    inner class ClickHandler {
        fun onWxClick() {
            // The field changes at once, but the view shows the new way only when WeChat is
            // already bound. Otherwise the wechatAuthLiveData observer sets both after the auth
            // result.
            selectWayType = 0

            val isBindWx =
                viewModel.answerWinHomeLiveData.value?.data?.bind_wx == true || viewModel.wechatAuthLiveData.value == true
            if (!isBindWx) {
                viewModel.wechatLogin(context)
            } else {
                binding?.selectdWay = 0
            }
        }

        fun onAliClick() {
            selectWayType = 1
            val isBindAlipay =
                viewModel.answerWinHomeLiveData.value?.data?.bind_ali == true || viewModel.alipayBindLiveData.value == true

            if (!isBindAlipay) {
                viewModel.requestAlipayAuth()
            } else {
                binding?.selectdWay = 1
            }
        }

        fun onCloseClick() {
            dismiss()
        }

        fun onSubmitClick() {
            // -1 means no way has been chosen, so nothing is sent.
            if (selectWayType == -1) {
                ToastHelper.showToast("请选择提现方式授权绑定")
                return
            }
            // The Alipay account text, or an empty string if there is none, is sent for both ways.
            val account = viewModel.alipayMessageLiveData.value.orEmpty()
            viewModel.requestApplyWithdraw(
                account,
                if (selectWayType == 0) "1" else "2"
            )
        }
    }
}
