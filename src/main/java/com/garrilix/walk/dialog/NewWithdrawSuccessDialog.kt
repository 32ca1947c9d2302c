/*
 * Builds a centred popup that reports a successful withdrawal. Channel 1 gets the WeChat colours
 * and icon, and any other value gets the Alipay ones. Mode chooses the button image, and the
 * amount appears both in a tip line and in a spanned amount view. The companion show builds the
 * popup through the DialogUtils builder, capped at screen width. Both click handlers dismiss first
 * and then call closeListener, which gets true only on confirm with mode 0 and no Alipay
 * installed.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewWithdrawSuccessBinding
import com.lxj.xpopup.core.BasePopupView
import unnamed.PayUtils
import unnamed.RoundedBackgroundSpan
import unnamed.ScreenUtils
import unnamed.dpToPxInt

@SuppressLint("ViewConstructor")
class NewWithdrawSuccessDialog(
    mActivity: Activity,
    private var amount: String?,
    private val mode: Int,
    private val channel: Int,
    private val closeListener: (goBind: Boolean) -> Unit
) : BaseCenterPopup(mActivity) {

    private val activity = mActivity
    private var binding: DialogNewWithdrawSuccessBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_withdraw_success
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        // Only the exact string "0" is rewritten, so the tip and the highlight both show "0.00";
        // other amounts are shown as given.
        if (TextUtils.equals(amount, "0")) amount = "0.00"
        loadBottomAd(binding?.adContainer, BottomADParam(true, "答题首页支付宝提现成功弹窗底部", ""))


        binding?.apply {
            clickHandler = ClickHandler()

            if (channel == 1) {
                contentLay.setBackgroundResource(R.drawable.bg_wechat_withdraw)
                typeTv.text = "微信提现"
                typeTv.setTextColor(Color.parseColor("#2FC422"))
                typeIcon.setImageResource(R.mipmap.icon_withdraw_wechat)
            } else {
                contentLay.setBackgroundResource(R.drawable.bg_alipay_withdraw)
                typeTv.text = "支付宝提现"
                typeTv.setTextColor(Color.parseColor("#1A8EFB"))
                typeIcon.setImageResource(R.mipmap.icon_withdraw_alipay)
            }

            // The amount is placed into the HTML unescaped, and a null amount would print as
            // "null".
            tipTv.text = Html.fromHtml("恭喜成功提现<font color='#FEDC32'>${amount}元</font>", Html.FROM_HTML_MODE_LEGACY)

            btnIv.setImageResource(
                when (mode) {
                    1 -> R.mipmap.btn_tomorrow_take
                    2, 3 -> R.mipmap.btn_take_jxtx
                    4 -> R.mipmap.btn_continue_earn
                    else -> R.mipmap.btn_alert_tomorrow
                }
            )
        }

        // 绿/蓝 背景金额
        highlightAmount()
    }

    /**
     * Puts a rounded background under single characters counted from the end: the last, the
     * second-last and the fourth-last. For "12.50", length 5, the spans cover index 4 '0', index 3
     * '5' and index 1 '2', and skip the '.' at index 2. Each length guard keeps the start index at
     * zero or above.
     */
    private fun highlightAmount() {
        val ss = SpannableString(amount)
        val length = ss.length

        // getColor returns a resolved colour value, and it is passed to each span.
        val backgroundColorId = context.getColor(if (channel == 1) R.color.color_22AC1A else R.color.color_0077E6)
        val bgWidth = 24.dpToPxInt().toFloat()
        val bgHeight = 4.dpToPxInt().toFloat()
        val padding = 3.dpToPxInt().toFloat()

        if (length >= 4)
            ss.setSpan(RoundedBackgroundSpan(backgroundColorId, padding, bgWidth = bgWidth, bgHeight = bgHeight),length-4,length-3, SPAN_EXCLUSIVE_EXCLUSIVE)

        if (length >= 2)
            ss.setSpan(RoundedBackgroundSpan(backgroundColorId, padding, bgWidth = bgWidth, bgHeight = bgHeight), length-2, length-1, SPAN_EXCLUSIVE_EXCLUSIVE)

        if (length >= 1)
            ss.setSpan(RoundedBackgroundSpan(backgroundColorId, padding, bgWidth = bgWidth, bgHeight = bgHeight), length-1, length,   SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.amountTv?.text = ss
    }

    inner class ClickHandler {
        fun onCancelClick() {
            dismiss()
            closeListener(false)
        }

        fun onConfirmClick() {
            dismiss()
            // Only mode 0 checks for Alipay, so the other modes always report false.
            if (mode == 0 && !PayUtils.isAlipayInstalled(activity)) {
                closeListener(true)
            } else {
                closeListener(false)
            }
        }
    }

    companion object {
        fun show(mActivity: Activity, amount: String?, mode: Int, channel:Int, closeListener: (goBind: Boolean) -> Unit) {
            val builder = DialogUtils.createPopupBuilder(mActivity)
            // The popup is capped at the full screen width.
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            val view = NewWithdrawSuccessDialog(mActivity, amount, mode, channel, closeListener = { closeListener.invoke(it) })
            builder.asCustom(view)
            view.show()
            ignoreView(view)
        }

        private fun ignoreView(view: BasePopupView) {
        }
    }
}
