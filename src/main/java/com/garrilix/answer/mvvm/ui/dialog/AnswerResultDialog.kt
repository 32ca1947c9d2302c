/*
 * Shows a centered result popup in one of two modes chosen by type. Type 0 shows a fixed
 * cash-award line with a close icon. Any other value shows the pass count, message and remaining
 * chances from result, and then runs a countdown that closes the popup by itself. onCreate binds
 * the layout and hands it a ClickHandler for button taps, and onShow starts the timer afterwards.
 * Skip and timeout report 0 through callBack and confirm reports 1, while the close icon reports
 * through closeListener instead.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigRequest

@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    mActivity: Activity,
    private val type: Int, //0 现金奖励  其他 闯关结果
    private val result: AnswerQYResultBean.Result?,
    private val callBack: (Int) -> Unit,//返回 0跳过或者自动关闭 1确认
    private val closeListener: () -> Unit,
) : BaseCenterPopup(mActivity) {
    private var binding: DialogAnswerResultBinding? = null

    private var countDownTimer: CountDownTimer? = null


    /**
     * When true, the next tick jumps straight to onFinish, and the callBack(0) call there is
     * skipped.
     */
    private var finished = false
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // The config holds whole seconds. A missing config or field counts as 0, and 0 or less
        // means no countdown, so the popup closes only by a button.
        val countDownMillis =
            (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L//以毫秒为单位

        if (countDownMillis <= 0) return

        binding?.tvCountDown?.run {
            text = "${countDownMillis}S后自动开启"
            visible()
            visible()
        }

        // Cancels any earlier timer first, so a repeated onShow never leaves two timers closing
        // the popup.
        cancelTimer()

        countDownTimer = object : CountDownTimer(countDownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isDismiss) return
                if (finished) {
                    onFinish()
                    return
                }
                // Integer division truncates, so 4999 ms left shows as 4.
                binding?.tvCountDown?.text = "${millisUntilFinished / 1000}S后自动开启"
            }

            override fun onFinish() {
                // After a button has already dismissed the popup, a still-running timer returns
                // here and does not report again.
                if (isDismiss) return
                binding?.tvCountDown?.gone()
                dismiss()
                cancelTimer()
                if (!finished) {
                    //当主动关闭的时候，0不需要执行
                    callBack.invoke(0)
                }
            }

        }.apply {
            start()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_result
    }

    override fun onShow() {
        super.onShow()
        // The cash award (type 0) never counts down.
        if (type != 0) {
            startCountDown()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            setType(this@AnswerResultDialog.type)
            setResultListener(ClickHandler())
        }
        if (type == 0) {
            binding?.ivClose?.visible()
            // Indices 4 to 8 are "1000", enlarged to 39dp. The color span runs one index further
            // to include 元.
            val ssb = SpannableString("您已获得1000元现金奖励")
            ssb.setSpan(
                AbsoluteSizeSpan(39, true),
                4,
                8,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_F34229)),
                4,
                9,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding?.tvAwardDes?.text = ssb

        } else {
            // The prefix is five characters long and end drops the trailing 关, so only cg_num is
            // styled. For cg_num 12 the length is 8 and the span covers indices 5 to 7. A null
            // result renders as the text null.
            val ssb = SpannableString("您一共闯过${result?.cg_num}关")
            val end = ssb.length - 1
            ssb.setSpan(AbsoluteSizeSpan(44, true), 5, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_F34229)),
                5,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.run {
                ivClose.gone()
                tvPassNumDes.text = ssb
                tvTotalNum.text = result?.cg_msg
                tvRentNum.text = "还剩${result?.bm_surplus_count}次机会"
            }

        }
    }

    inner class ClickHandler {

        /**
         * Only closeListener is told on this path; callBack is not called.
         */
        fun onCloseClick() {
            dismiss()
            closeListener.invoke()
        }

        fun onSkipClick() {
            // Goes on only when isFastClick returns true. callBack runs before dismiss.
            if (!ClickUtils.isFastClick()) return
            callBack.invoke(0)
            dismiss()
        }

        fun onConfirmClick() {
            if (!ClickUtils.isFastClick()) return
            callBack.invoke(1)
            dismiss()
        }
    }
}
