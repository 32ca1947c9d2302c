/*
 * Shows the withdrawal-success popup with the amount, a top image chosen by payType, and a bottom
 * ad unless ads are disabled. The submit text works as a two-step control. While no sign-in
 * reminder is set and dataBean.isShowCalendarRemind() is true, the first click saves the reminder
 * and relabels the button, and the next click closes. Closing by either path calls callback with 0
 * and dismisses.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.utils.DeviceUtils

/**
 * 《提现成功弹窗》
 */
@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    private val dataBean: WithdrawResult,
    private val callback: (Int) -> Unit,
) : BaseCenterPopup(activity) {
    override fun getImplLayoutId() = R.layout.dialog_tx_success_new_k
    private var remindSet: Boolean = false


    /**
     * onCreate replaces this value with the stored reminder setting, so a call only has effect
     * after the popup is created.
     */
    fun setChecked(isChecked: Boolean) {
        remindSet = isChecked
    }


    override fun onCreate() {
        super.onCreate()
        showAd()
        remindSet = DeviceUtils.isSignReminderOn(activity)
        //顶部图片
        findViewById<ImageView>(R.id.topIv)?.apply {
            // payType 2 selects one top image; every other value falls back to the second.
            if (dataBean.payType == 2) {
                this.setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                this.setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }
        //标题
        findViewById<TextView>(R.id.titleTv)?.apply {
            text ="提现已到账"
        }
        //描述
        findViewById<TextView>(R.id.desTv)?.apply {
            text ="详情可在提现明细中查看"
        }
        //金额
        findViewById<TextView>(R.id.moneyTv)?.apply {
            text = "+${dataBean.money}"
        }

        findViewById<TextView>(R.id.submitBtnTv)?.apply {
            // Uses the same condition as onSubmitClick, so the label and the click action always
            // agree.
            text = if (remindSet.not() && dataBean.isShowCalendarRemind()) {
                "提醒我明日签到"
            } else {
                "继续赚钱"
            }

            setOnClickListener {
                onSubmitClick(this, it)
            }
        }
        //关闭按钮点击
        findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        callback(0)
        dismiss()
    }

    private fun onSubmitClick(textView: TextView, view: View?) {
        if (remindSet.not() && dataBean.isShowCalendarRemind()) {
            // Setting remindSet here makes the next click take the else branch and close the
            // popup.
            DeviceUtils().saveSignReminder(0x9999, activity, true)
            remindSet = true
            textView.text = "继续赚钱"
        } else {
            callback(0)
            dismiss()
        }

    }


    //加载底部广告
    private fun showAd() {
        if (AppConstants.isAdDisabled()) {
            return
        }
        findViewById<FrameLayout>(R.id.adContainerFly)?.let { loadBottomAd(it, BottomADParam(true,"提现成功弹窗","")) }
    }

}
