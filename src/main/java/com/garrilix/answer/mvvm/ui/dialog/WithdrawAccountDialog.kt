/*
 * Shows the result of a withdrawal in a centered popup. onCreate binds the inflated layout, gives
 * it an ActionHandler, fills the views from result and loads a bottom ad into the ad container.
 * The layout differs on result.is_big: the big case hides the close controls and shows a confirm
 * button, while the other case shows a title and a done text parsed as HTML. Every dismissal shows
 * an AdLoader ad before the base dismissal runs.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawAccountBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.network.NetCallbacks
import com.garrilix.common.webview.WebViewActivity
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AdLoader
import unnamed.AppConfigRequest
import unnamed.UnitCallback

/**
 * 提现到账弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    mActivity: Activity,
    private val result: WithdrawResultBean.Result?,
    private val type: Int?,
    private val continueAnswerListener: UnitCallback<Unit>
) : BaseCenterPopupView(mActivity) {
    /**
     * Created on the first requestData call and reused afterwards; each call replaces its result
     * callback.
     */
    private var dataRequest: NetCallbacks? = null
    /**
     * Stays null until onCreate binds popupImplView; updateViews uses safe calls, so it does
     * nothing before then.
     */
    private var binding: DialogWithdrawAccountBinding? = null
    private val activity: Activity = mActivity

    private fun requestData() {
        if (dataRequest == null) {
            dataRequest = NetCallbacks()
        }
        dataRequest?.setResultCallback(object : NetCallbacks.ResultCallback<Any> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
            }

            override fun onError(serverError: Boolean, errorCode: Int, msg: String) {
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        binding?.apply {
            this.type = this@WithdrawAccountDialog.type
            // Shows a leading plus; a null result or null money shows "+0.0".
            tvMoney.text = "+${result?.money ?: "0.0"}"
            val tips = result?.withdraw_tips2 ?: ""
            // A missing or empty withdraw_tips2 falls back to the withdraw_success_warmly_tip
            // string resource.
            tvTips.text =
                if (TextUtils.isEmpty(tips)) activity.getString(R.string.withdraw_success_warmly_tip) else tips
            // A null result counts as not big and takes the else branch.
            if (result?.is_big == true) {
                ivClose.gone()
                viewDivider.visibility = View.GONE
                val btnText = result?.detx_btn_text ?: ""
                btnConfirm.text = if(TextUtils.isEmpty(btnText)) "我已阅读并确认" else btnText
                btnConfirm.visibility = View.VISIBLE
            } else {
                val title = result?.withdraw_tips_title ?: ""
                tvTitle.text =
                    if (TextUtils.isEmpty(title)) "提现任务" else Html.fromHtml(title, FROM_HTML_MODE_COMPACT)
                val tx_ksp_task = result?.withdraw_tips ?: ""
                tvDone.text = if (TextUtils.isEmpty(tx_ksp_task)) "已全部完成" else Html.fromHtml(
                    tx_ksp_task, FROM_HTML_MODE_COMPACT
                )
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_account
    }

    /**
     * This runs for every dismissal, including those from ActionHandler, so an ad is requested
     * each time the popup closes.
     */
    override fun onDismiss() {
        AdLoader.showAd(
            activity,
            10009,
        )
        super.onDismiss()
    }

    /**
     * 底部ad请求
     */
    fun loadBottomAd(layout: FrameLayout?, param: BottomADParam) {
        // The ad shows only for a non-VIP user with the remote dialog_bottom_ad_switch on; in both
        // other cases the container is hidden. A null layout is skipped when hiding but still
        // passed to showAd.
        if (!AppConstants.isVip()) {
            if (AppConfigRequest.appConfig.isDialog_bottom_ad_switch) {
                val bottomADPresenter = BottomAdPresenter.getInstance(activity)
                bottomADPresenter.setAdParams(param.isDialog,param.module_type,param.did)
                bottomADPresenter.showAd(activity, layout)
            } else {
                layout?.gone()
            }
        } else {
            layout?.gone()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // If bind returns null, no handler, view data or ad is set.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.handler = ActionHandler()
            updateViews()
            loadBottomAd(it.adContainer, BottomADParam(true, "我的钱包提现", ""))
        }
    }

    /**
     * Assigned to the binding's handler variable, so the layout calls these methods.
     */
    inner class ActionHandler {
        fun onClose() {
            dismiss()
        }

        fun onContinue() {
            dismiss()
            // The popup is dismissed first, which also triggers the dismissal ad, and then the
            // caller's continue callback runs.
            continueAnswerListener.invoke()
        }

        fun onCustomerService() {
            dismiss()
            requestData()
            // Opens WebViewActivity with extras Url (waiter_url, or empty if missing), Task and
            // Title.
            Intent(activity, WebViewActivity::class.java).run {
                val bundle = Bundle()
                val url = result?.waiter_url ?: ""
                bundle.putString("Url", url)
                bundle.putString("Task", "Login")
                bundle.putString("Title", "客服反馈")
                putExtras(bundle)
                activity.startActivity(this)
            }
        }
    }
}
