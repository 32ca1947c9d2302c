/*
 * Success popup that fills a bottom ad slot and shows a title, subtitle, tip and count. Both of
 * its buttons dismiss it and then show a full-screen ad through InterFullSinglePresenter.
 * onCloseCallback runs when that ad closes or completes.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.AdCallback
import unnamed.UnitCallback

@SuppressLint("ViewConstructor")
class TaskWithdrawSuccessDialog(private val hostActivity: Activity) : BaseCenterPopup(hostActivity) {

    private var binding: DialogTaskWithdrawSuccessBinding? = null

    /**
     * The count and the three texts are copied into the views only in onCreate, so later changes
     * don't reach the layout.
     */
    private var taskCount: Int? = null

    private var titleText: String? = null

    private var subtitleText: String? = null

    private var tipText: String? = null

    /**
     * The ad callback invokes this from both onAdClose and onAdComplete.
     */
    private var onCloseCallback: UnitCallback<Unit>? = null

    private fun showAd() {
        // The popup is dismissed first; if the host activity is already destroyed, no ad is shown
        // and onCloseCallback is not called.
        dismiss()
        if (hostActivity.isDestroyed) return
        // Placement 1009 is passed as given, and the host activity serves as both the presenter's
        // context and the display activity.
        InterFullSinglePresenter.getInstance(hostActivity).showAd(
            1009,
            object : AdCallback {
                override fun onAdShow() {

                }

                override fun onAdClose() {
                    Log.d("", "提现引导 555")
                    onCloseCallback?.invoke()
                }

                override fun onAdComplete() {
                    Log.d("", "提现引导 444")
                    onCloseCallback?.invoke()
                }
            },
            hostActivity
        )
    }

    override fun getImplLayoutId() = R.layout.dialog_task_withdraw_success

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The bottom ad slot is filled before the click handler and the texts are bound.
        loadBottomAd(binding?.adContainer, BottomADParam(true, "每日任务任务到账弹窗底部", ""))
        binding?.apply {
            click = ClickHandler()
            count = taskCount
            titleView.text = titleText
            subtitleView.text = subtitleText
            tipView.text = tipText
        }
    }

    inner class ClickHandler {
        /**
         * Close and confirm take the same path: dismiss, then the ad.
         */
        fun onCloseClick() {
            showAd()
        }

        fun onConfirmClick() {
            showAd()
        }
    }
}
