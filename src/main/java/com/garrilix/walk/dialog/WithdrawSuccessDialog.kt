/*
 * Shows a popup confirming a successful withdrawal of amount, sized to the full screen height and
 * styled for WeChat (accountType 1) or Alipay (any other value). onCreate binds the layout and
 * fills in the header, colors and an action button image chosen by rewardType. It then calls
 * setAmountText, which pads the amount to two decimals and draws rounded colored badges behind its
 * last characters. The click handler dismisses the popup before reporting to closeListener, which
 * gets true only when rewardType is 0 and scheduling the calendar reminder returns false. show
 * builds and displays the popup through PopupBuilderFactory.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.DataBindingUtil
import com.garrilix.common.bean.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawSuccessBinding
import com.garrilix.walk.utils.calendarutil.SignRemindCalendarUtil
import com.garrilix.walk.widget.RoundBackgroundSpan
import com.lxj.xpopup.core.BasePopupView
import unnamed.PopupBuilderFactory
import unnamed.ScreenUtils
import unnamed.SizeUtils

@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog(
    private val mActivity: Activity,
    private var amount: String?,
    private val rewardType: Int,
    private val accountType: Int,
    private val closeListener: (Boolean) -> Unit
) : BaseCenterPopup(mActivity) {

    private var binding: DialogWithdrawSuccessBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_success

    @Override
    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)

        // Only the exact string "0" is rewritten here, so other unpadded amounts reach the
        // tvSuccess text unchanged. For example, "1.5" shows as "1.5元" there but as "1.50" in
        // tvAmount.
        if (amount == "0") amount = "0.00"

        showBottomAd(binding?.flBottomAd, BottomADParam(true, "答题首页支付宝提现成功弹窗底部", ""))

        binding?.let { binding ->
            binding.click = SuccessClickHandler()
            if (accountType == 1) {
                binding.container.setBackgroundResource(R.drawable.bg_wechat_withdraw)
                binding.tvWithdrawType.text = "微信提现"
                binding.accountIcon.setImageResource(R.mipmap.icon_withdraw_wechat)
                binding.tvWithdrawType.setTextColor(Color.parseColor("#2FC422"))
            } else {
                binding.container.setBackgroundResource(R.drawable.bg_alipay_withdraw)
                binding.tvWithdrawType.text = "支付宝提现"
                binding.accountIcon.setImageResource(R.mipmap.icon_withdraw_alipay)
                binding.tvWithdrawType.setTextColor(Color.parseColor("#1A8EFB"))
            }
            // The font tag colors only the number and its unit, and fromHtml turns the markup into
            // styled text.
            var htmlText = "恭喜成功提现<font color='#FEDC32'>${amount}元</font>"
            binding.tvSuccess.text = Html.fromHtml(htmlText, 0)

            // rewardType 1 gets one image, 2 and 3 share another, 4 gets a third, and 0 or any
            // other value falls through to the default.
            val btnRes = when (rewardType) {
                1 -> R.mipmap.btn_tomorrow_take
                2, 3 -> R.mipmap.btn_take_jxtx
                4 -> R.mipmap.btn_continue_earn
                else -> R.mipmap.btn_alert_tomorrow
            }
            binding.ivRemind.setImageResource(btnRes)
        }

        setAmountText()
    }

    /**
     * 设置文字，进行特殊效果处理
     */
    private fun setAmountText() {
        // Pads to two decimals: "1.5" splits into ["1","5"], and its one-digit fraction becomes
        // "1.50"; "12" becomes "12.00"; "1.25" is kept as it is.
        var resultText = if (amount?.contains(".") == true) {
            val sns = amount?.split(".")
            if (sns?.get(1)?.length == 1) "$amount"+"0" else amount
        } else {
            "$amount.00"
        }


        val sb = SpannableString(resultText)
        // For "12.50" (length 5), the offsets are 1, 2, 3, 4 and 5. The badges cover "2", "5" and
        // "0", which are the last integer digit and both decimals, each in its own badge, while
        // the dot at index 2 stays plain.
        val startNum = sb.length - 4
        val endNum = sb.length - 3
        val endNum2 = sb.length - 2
        val endNum3 = sb.length - 1
        val endNum4 = sb.length
        // Badge color follows the same accountType split as the header styling above.
        val color = context.getColor(if (accountType == 1) R.color.color_22AC1A else R.color.color_0077E6)


        val dp2 = SizeUtils.dp2px(3)
        val dp24 = SizeUtils.dp2px(24)
        val dp4 = SizeUtils.dp2px(4)
        // Each guard skips a span whose start offset would be negative on text shorter than four
        // characters, because setSpan rejects negative offsets.
        if (startNum >= 0) {
            sb.setSpan(
                RoundBackgroundSpan(color, dp2, height = dp24, padding = dp4),
                startNum,
                endNum,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (endNum2 >= 0) {
            sb.setSpan(
                RoundBackgroundSpan(color, dp2, height = dp24, padding = dp4),
                endNum2,
                endNum3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (endNum3 >= 0) {
            sb.setSpan(
                RoundBackgroundSpan(color, dp2, height = dp24, padding = dp4),
                endNum3,
                endNum4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding?.tvAmount?.text = sb
    }

    inner class SuccessClickHandler {

        fun onRemindClick() {
            dismiss()
            // Because && short-circuits, the calendar is only touched when rewardType is 0. Every
            // other path, including a successful schedule, reports false.
            if (rewardType == 0 && !SignRemindCalendarUtil.scheduleRemind(mActivity)) {
                closeListener.invoke(true)
            } else {
                closeListener.invoke(false)
            }
        }

        fun onCloseClick() {
            dismiss()
            closeListener.invoke(false)
        }
    }

    companion object {
        @JvmStatic
        fun show(
            mActivity: Activity,
            amount: String?,
            rewardType: Int,
            accountType: Int,
            closeListener: (Boolean) -> Unit
        ) {
            PopupBuilderFactory.create(mActivity).run {
                // The popup height is set to the full screen height before the custom view is
                // attached.
                popupHeight(ScreenUtils.screenHeight(mActivity))
                // The also block hands the same popup to onPopupShown right after show() is
                // called.
                asCustom(
                    WithdrawSuccessDialog(mActivity, amount, rewardType, accountType, closeListener)
                ).apply { show() }.also { onPopupShown(it) }
            }
        }

        // Called once the popup has been shown; does nothing.
        @JvmStatic
        fun onPopupShown(popupView: BasePopupView) {
        }
    }
}
