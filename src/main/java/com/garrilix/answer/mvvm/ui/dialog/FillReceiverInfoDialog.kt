/*
 * Collects receiver details in a centred popup tied to an AnswerHomeViewModel, checks them on
 * submit and then opens the submit-success page. onCreate gives the binding both the ClickHandler
 * and the view model. onSubmitClick then reads the three values back from that view model and
 * stops at the first one that fails.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogFillReceiverInfoBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.FormValidator
import com.garrilix.common.utils.PageRouter

/**
 * 获取个人信息弹窗
 */
@SuppressLint("ViewConstructor")
class FillReceiverInfoDialog:BaseCenterPopupView {
    private var binding: DialogFillReceiverInfoBinding? = null
    private var activity: Activity? = null
    private var viewModel: AnswerHomeViewModel? = null
    /**
     * Both values are kept for ClickHandler, and viewModel is set here, which the !! reads in
     * onSubmitClick rely on.
     */
    constructor(activity: Activity, viewModel: AnswerHomeViewModel) : super(activity) {
        this.activity = activity
        this.viewModel = viewModel
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fill_receiver_info
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.clickHandler = ClickHandler()
            it.viewModel = viewModel
        }
    }
    inner class ClickHandler{
        fun onClose(){
            dismiss()
        }
        fun onSubmitClick(){
            // A false result from ClickUtils.canClick ends the click with no toast and no
            // navigation.
            if (!ClickUtils.canClick()) {
                return
            }

            // The order is verifyCode non-empty, then wechatSessionCode as a phone number, then
            // phoneNumber as an ID card number, and each failure shows one toast.
            if (TextUtils.isEmpty(viewModel!!.verifyCode.value)){
                ToastHelper.showToast("姓名不能为空")
                return
            }
            // The ?: "" only satisfies the type, because isEmpty has already rejected null and
            // empty values.
            if (TextUtils.isEmpty(viewModel!!.wechatSessionCode.value) || !FormValidator.isValidPhone(viewModel!!.wechatSessionCode.value?:"")){
                ToastHelper.showToast("手机号不正确")
                return
            }
            if (TextUtils.isEmpty(viewModel!!.phoneNumber.value) || !FormValidator.isValidIdCard(viewModel!!.phoneNumber.value?:"")){
                ToastHelper.showToast("身份证号码不正确")
                return
            }


            // This is reached only when all three checks pass, and the dialog is not dismissed
            // here.
            PageRouter.openSubmitSuccess(activity)
        }


    }

}
