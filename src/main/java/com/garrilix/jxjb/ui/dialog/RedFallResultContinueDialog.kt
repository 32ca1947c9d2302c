/*
 * Builds a prompt saying how much is still missing before a 100 withdrawal, shows the stored
 * avatar and the withdraw-channel icons, and reports the user's choice through the callback.
 * Closing reports 0 and continuing reports 1. The spannable text is created in onCreate, and both
 * of its highlight spans are applied before it is assigned to the tip view. onShow stretches the
 * content on every display, and the show event is recorded once per onCreate.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallContinueBinding
import unnamed.ClickTrack
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.clickWithTrigger

/**
 * @description：继续提现dialog
 */
@SuppressLint("ViewConstructor")
class RedFallResultContinueDialog(
    activity: Activity,
    private val money: String,
    private val isYuan: Boolean,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    var binding: DialogRedFallContinueBinding? = null
    var ssb: SpannableStringBuilder? = null
    var timer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_continue
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onShow() {
        super.onShow()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val avatar = SpUtils.getString("bind_avatar", "")
        // If nothing is stored, the type defaults to 2. A value of 2 selects the zfb icons at the
        // ivType and lottieBottom lines, and any other value selects the wx icons.
        val withDrawType = SpUtils.getInt("red_sign_withdraw_type", 2)
        ssb = SpannableStringBuilder()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))

        binding = DataBindingUtil.bind<DialogRedFallContinueBinding?>(popupImplView)
        binding?.apply {
            // Money that is not numeric becomes 0f. The amount is printed as a Float, so "5"
            // appears as "5.0" and "abc" as "0.0".
            val metaMoney = money.toFloatOrNull() ?: 0f
            val tip = "仅差${metaMoney}${if (isYuan) "元" else "金币"}，提现100元"
            ssb?.append(tip)
            // The tip starts with "仅差", which holds no digits, so the first match is always the
            // amount itself. For money "12.5" and isYuan true, the tip is "仅差12.5元，提现100元", which
            // gives s = 2 and e = 6.
            val s = tip.indexOf(metaMoney.toString())
            val e = s + metaMoney.toString().length
            ssb?.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_FCECAA)),
                s,
                e,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 高亮末尾的“100”，金额本身也可能包含“100”
            val s1 = tip.lastIndexOf("100")
            // The tip always ends with "100" followed by the unit, so lastIndexOf finds that final
            // "100". In the "12.5" example, s1 = 10 and e1 = 13.
            val e1 = s1 + 3
            ssb?.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_FCECAA)),
                s1,
                e1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Both spans are set on ssb before this assignment, so the view receives the already
            // highlighted text.
            tvTip.text = ssb
            ImageLoader.load(context, avatar, resultAvatarIv)
            ivType.setImageResource(if (withDrawType == 2) R.mipmap.red_zfb_small else R.mipmap.withdraw_wx)
            lottieBottom.setImageResource(if (withDrawType == 2) R.mipmap.red_fall_continue_bottom_zfb else R.mipmap.red_fall_continue_bottom_wx)
            ivClose.setOnClickListener(object : View.OnClickListener {
                @ClickTrack
                override fun onClick(view: View) {
                    dismiss()
                    // 0 tells the caller the user closed the popup instead of continuing.
                    callback.invoke(0)
                }
            })
            continueTv.clickWithTrigger(1000L) {
                // The click event is recorded before the popup closes, and only then does the
                // callback receive 1.
                EventTracker.getInstance().trackEvent(AppConstants.appContext, "packetrain-jjtx-click")
                dismiss()
                callback.invoke(1)
            }
        }
        // This sits outside the binding block, so the show event is recorded even when bind
        // returns null.
        EventTracker.getInstance().trackEvent(AppConstants.appContext, "packetrain-jjtx-show")
    }

}
