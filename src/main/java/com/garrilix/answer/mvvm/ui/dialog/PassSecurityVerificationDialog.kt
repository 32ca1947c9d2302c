/*
 * Binds a mobile number after SMS verification. The number and code live in the view model's
 * verifyMessageLiveData and smsCodeLiveData, which the layout reaches through the bound vm.
 * ClickHandler validates the number, then asks the view model to send a code or to bind.
 * sendCodeLiveData replies through the observer registered in onCreate. The binding and countdown
 * timer are shared between callbacks; binding stays null until onCreate, so every UI update goes
 * through safe calls.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogPassSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.FormValidator
import com.garrilix.common.utils.PageRouter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class PassSecurityVerificationDialog(
    private val mActivity: Activity,
    private val mVm: AnswerWinHomeViewModel
) : BaseCenterPopupView(mActivity) {

    /**
     * Only one timer is kept. startCountDown cancels the previous one before replacing it, so
     * ticks never overlap.
     */
    private var countDownTimer: CountDownTimer? = null
    private var binding: DialogPassSecurityVerificationBinding? = null


    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * A non-null result means the code was sent, so a countdown replaces the "获取中" text. A null
     * result hides that text and shows the get-code button again.
     */
    private fun onSendCodeResult(result: SendCodeBean.Result?) {
        if (result != null) {
            ToastHelper.showToast("获取成功")
            startCountDown()
        } else {
            binding?.apply {
                stvGetCode.visible()
                tvCountDownNum.gone()
            }
        }
    }


    private fun startCountDown() {
        cancelCountDown()
        // The timer runs 60,000 ms and ticks every 1,000 ms. Integer division shows whole seconds,
        // so 59,400 ms left displays "59S".
        val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                cancelCountDown()
                binding?.apply {
                    tvCountDownNum.gone()
                    stvGetCode.visible()
                }
            }
        }
        this.countDownTimer = countDownTimer
        countDownTimer.start()
    }

    private fun observeSendCodeResult() {
        mVm.run {
            // The dialog itself is passed as the lifecycle owner, so delivery follows the dialog's
            // lifecycle.
            sendCodeLiveData.observe(this@PassSecurityVerificationDialog) { result ->
                onSendCodeResult(result)
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_pass_security_verification

    override fun onCreate() {
        super.onCreate()
        observeSendCodeResult()
        // The layout's click and vm variables are filled next; its handlers call into
        // ClickHandler.
        binding = DataBindingUtil.bind<DialogPassSecurityVerificationBinding?>(popupImplView)
        binding?.apply {
            click = ClickHandler()
            vm = mVm
        }
    }

    inner class ClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onConfirmClick() {
            if (ClickUtils.canClick().not()) return
            // verifyMessageLiveData holds the phone number, and smsCodeLiveData holds the SMS code.
            // The number is validated first, then the code must be non-empty.
            if (mVm.verifyMessageLiveData.value.isNullOrEmpty().not() &&
                FormValidator.isPhoneNumber(mVm.verifyMessageLiveData.value ?: "")
            ) {
                // This is reached only with a valid number. A null or empty code shows a toast and
                // stops before any request.
                if (TextUtils.isEmpty(mVm.smsCodeLiveData.value)) {
                    ToastHelper.showToast("短信验证码不能为空")
                    return
                }
                // The keyboard is hidden before binding starts.
                PageRouter.hideKeyboard(mActivity)
                mVm.requestBindMobile(
                    mVm.verifyMessageLiveData.value ?: "",
                    mVm.smsCodeLiveData.value ?: ""
                )
            } else {
                ToastHelper.showToast("手机号不正确")
            }
        }

        fun onGetCodeClick(view: View) {
            if (ClickUtils.canClick().not()) return
            if (mVm.verifyMessageLiveData.value.isNullOrEmpty().not() &&
                FormValidator.isPhoneNumber(mVm.verifyMessageLiveData.value ?: "")
            ) {
                // Shows "获取中" in place of the get-code button while the request runs.
                // onSendCodeResult later starts the countdown or restores the button.
                binding?.apply {
                    tvCountDownNum.text = "获取中"
                    tvCountDownNum.visible()
                    stvGetCode.gone()
                }
                mVm.requestSendVerifyCode(mVm.verifyMessageLiveData.value ?: "")
            } else {
                ToastHelper.showToast("手机号不正确")
            }
        }


    }


}
