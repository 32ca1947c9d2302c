/*
 * Lets the user choose WeChat or Alipay as the withdrawal method, starts a bind through
 * AnswerHomeViewModel when the chosen account is not yet bound, and then submits the withdrawal.
 * The current choice lives in bindState and is copied into the layout's state variable. Bind
 * results come back through the view model's LiveData, which this dialog observes. A WeChat
 * authorization code arrives as an EventBus BindWXEvent and is passed to fetchWechatInfo. EventBus
 * registration happens in onCreate and is undone in onDestroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(mContext: Context, private val viewModel: AnswerHomeViewModel) :
    BaseCenterPopupView(mContext) {

    /**
     * Stays null until onCreate binds the inflated view, so every later use goes through a safe
     * call.
     */
    private var binding: DialogSelectWithdrawWayBinding? = null

    private fun observeBindResults() {
        // A failed Alipay bind falls back to WeChat (0) when WeChat is bound, either in the home
        // data or by a successful WeChat bind; otherwise it falls back to no selection (-1).
        viewModel.alipayBindStatus.observe(this, Observer { success ->
            if (!success) {
                bindState =
                    if (viewModel.homeResult.value?.data?.bind_wx == true || viewModel.wechatBindStatus.value == true) {
                        0
                    } else {
                        -1
                    }
                binding?.state = bindState
            } else {
                // On a successful bind, select Alipay in both bindState and the layout state.
                bindState = 1
                binding?.state = bindState
            }
            ToastHelper.showToast(if (success) "绑定支付宝成功" else "绑定支付宝失败")
        })

        // Mirrors the Alipay observer with the roles swapped: on failure it falls back to Alipay
        // (1) if that is bound, else to -1.
        viewModel.wechatBindStatus.observe(this, Observer { success ->
            if (!success) {
                bindState =
                    if (viewModel.homeResult.value?.data?.bind_ali == true || viewModel.alipayBindStatus.value == true) {
                        1
                    } else {
                        -1
                    }
                binding?.state = bindState
                ToastHelper.showToast("绑定微信失败")
            } else {
                bindState = 0
                binding?.state = bindState
                ToastHelper.showToast("绑定微信成功")
            }
        })
    }

    /**
     * -1 means nothing is chosen, 0 means WeChat and 1 means Alipay; onConfirmClick maps these
     * values to the withdrawal type.
     */
    private var bindState = -1


    override fun getImplLayoutId() = R.layout.dialog_select_withdraw_way

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        // The dialog acts only on events that have a non-empty code and whose position equals the
        // withdraw-way event code as a string; it ignores all other events.
        if (bindWXEvent != null && !TextUtils.isEmpty(bindWXEvent.code) && TextUtils.equals(
                bindWXEvent.position,
                EventCodes.BIND_WX_POSITION_WITHDRAW_WAY.toString() + ""
            )
        ) {
            viewModel.fetchWechatInfo(bindWXEvent.code)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        // The observers are registered before binding is assigned, and the binding?. calls inside
        // them tolerate that.
        observeBindResults()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            // 已绑定微信则选微信，否则已绑定支付宝则选支付宝，都未绑定则不选
            bindState = if (viewModel.homeResult.value?.data?.bind_wx == true || viewModel.wechatBindStatus.value == true) {
                0
            } else {
                if (viewModel.homeResult.value?.data?.bind_ali == true || viewModel.alipayBindStatus.value == true) {
                    1
                } else {
                    -1
                }
            }
            click = ClickHandler()
            state = bindState
        }

    }

    inner class ClickHandler {
        fun onAliClick() {
            // bindState changes at once, but the layout state changes here only when Alipay is
            // already bound; otherwise it waits for the alipayBindStatus observer.
            bindState = 1
            if (viewModel.homeResult.value?.data?.bind_ali == true || viewModel.alipayBindStatus.value == true) {
                binding?.state = bindState
            } else {
                viewModel.requestAlipayAuth()
            }
        }

        fun onWxClick() {
            bindState = 0
            if (viewModel.homeResult.value?.data?.bind_wx == true || viewModel.wechatBindStatus.value == true) {
                binding?.state = bindState
            } else {
                viewModel.bindWechat(context)
            }
        }

        fun onConfirmClick() {
            if (bindState == -1) {
                ToastHelper.showToast("请选择提现方式授权绑定")
                return
            }
            // The type is "1" for WeChat (bindState 0) and "2" for Alipay (bindState 1); a missing
            // WeChat session code is sent as an empty string.
            viewModel.applyWithdraw(
                viewModel.wechatSessionCode.value ?: "",
                if (bindState == 0) "1" else "2"
            )
        }

        fun onCloseClick() {
            dismiss()
        }
    }
}
