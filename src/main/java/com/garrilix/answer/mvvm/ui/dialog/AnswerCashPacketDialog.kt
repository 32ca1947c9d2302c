/*
 * Shows a centered reward popup filled from a RedPackageBean, with a bottom ad slot for non-VIP
 * users. On creation it loads the ad, then writes the balance, the message and an HTML-formatted
 * amount into the layout. It then wires the close icon and the submit button to one shared click
 * handler.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.UnitCallback

@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(
    activity: Activity,
    val dataBean: RedPackageBean,
    private val onConfirm: UnitCallback<Unit>
) : BaseCenterPopup(activity), View.OnClickListener {

    override fun getImplLayoutId() = R.layout.dialog_answer_pass_red


    /**
     * 加载广告条
     */
    private fun loadAdView() {
        // VIP users get no ad request, and the ad container stays as the layout defines it.
        if (AppConstants.isVip()) return
        findViewById<FrameLayout>(R.id.adContainerFly)?.let {
            loadBottomAd(
                it, BottomADParam(
                    true,
                    "千元答题闯关红包",
                    ""
                )
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadAdView()

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.submitTv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.userRedTv)?.text = "账户余额：${dataBean.balance}元"
        findViewById<TextView>(R.id.levelTxTv)?.text = dataBean.red_msg
        // The gold value is inserted into a string resource and parsed as HTML, so the resource's
        // markup styles the amount.
        findViewById<TextView>(R.id.moneyTv)?.text = Html.fromHtml(
            context.getString(R.string.answer_lottery_money, dataBean.gold.toString()),
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * Both buttons run the same callback, and every click ends in dismiss(), so onConfirm always
     * fires before the popup closes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> {
                onConfirm.invoke()
            }

            R.id.closeIv -> {
                onConfirm.invoke()
            }
        }
        dismiss()
    }


}
