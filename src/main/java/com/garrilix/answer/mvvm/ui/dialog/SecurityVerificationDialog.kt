/*
 * Shows a popup that binds a phone number with an SMS code. The phone number is read from the view
 * model's signInMessage and the code from inviteCode. Requesting a code validates the number,
 * swaps the get-code button for a status label and calls sendVerifyCode. The sendCodeResult
 * observer then either starts a 60-second countdown in that label or restores the button.
 * Confirming validates both fields, hides the keyboard and calls bindMobile.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.FormValidator
import com.garrilix.common.utils.PageRouter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(mActivity: Activity, mVm: AnswerHomeViewModel) :
    BaseCenterPopupView(mActivity) {

    /**
     * Holds the running countdown so it can be cancelled before a new one starts.
     */
    private var countDownTimer: CountDownTimer? = null
    private val activity = mActivity
    private val viewModel = mVm
    private var binding: DialogSecurityVerificationBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_security_verification
    }

    override fun onCreate() {
        super.onCreate()
        // Registered before the binding exists; the observer uses binding?. so an early value
        // cannot crash.
        observeCode()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            viewModel = this@SecurityVerificationDialog.viewModel
        }
    }

    inner class ClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onGetCode(view: View) {
            // Continues only when isFastClick returns true; otherwise the tap is dropped.
            if (!ClickUtils.isFastClick()) return
            if (TextUtils.isEmpty(viewModel.signInMessage.value) ||
                !FormValidator.isPhoneNumber(viewModel.signInMessage.value ?: "")
            ) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            binding?.apply {
                // Hides the button while the request runs, so it cannot be pressed again until the
                // observer restores it or the countdown ends.
                tvCountDownNum.text = "获取中"
                tvCountDownNum.visible()
                stvGetCode.gone()
            }
            viewModel.sendVerifyCode(viewModel.signInMessage.value ?: "")
        }

        fun onConfirm() {
            if (!ClickUtils.isFastClick()) return
            if (TextUtils.isEmpty(viewModel.signInMessage.value) ||
                !FormValidator.isPhoneNumber(viewModel.signInMessage.value ?: "")
            ) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            if (TextUtils.isEmpty(viewModel.inviteCode.value)) {
                ToastHelper.showToast("短信验证码不能为空")
                return
            }
            PageRouter.hideKeyboard(activity)
            viewModel.bindMobile(
                viewModel.signInMessage.value ?: "",
                viewModel.inviteCode.value ?: ""
            )
        }

    }


    private fun observeCode() {
        viewModel.sendCodeResult.observe(this) {
            // A non-null value means the code was sent. A null value means it failed, and the
            // button comes back without a countdown.
            if (it != null) {
                ToastHelper.showToast("获取成功")
                startCountDown()
            } else {
                binding?.apply {
                    stvGetCode.visible()
                    tvCountDownNum.gone()
                }
            }
        }
    }

    private fun startCountDown() {
        // Cancels any previous timer first, so two timers cannot write to the same label.
        cancelTimer()
        // Counts 60000 ms in 1000 ms steps.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                // Integer division drops the fraction: 59999 ms remaining shows "59S".
                binding?.tvCountDownNum?.text = "${l / 1000}S"

            }

            // Swaps the label back for the button so a new code can be requested.
            override fun onFinish() {
                cancelTimer()
                binding?.apply {
                    tvCountDownNum.gone()
                    stvGetCode.visible()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

}
