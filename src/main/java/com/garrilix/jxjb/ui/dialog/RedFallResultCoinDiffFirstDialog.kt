/*
 * Shows a full-width result popup in which reachedTarget decides whether the coins are offered as
 * an exchange or only as a remaining gap. onCreate sets the texts for either case, loads a bottom
 * ad and registers the tap handler before it starts any countdown. The countdown runs only when
 * auto_jump_time is positive. Expiry and tap share one path: cancel the timer, dismiss, then
 * invoke the callback. onDestroy and onDestroy2 both cancel the timer, and only onDestroy logs the
 * tracking event.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedDiffCoinResultBinding
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.clickWithTrigger

/**
 * 红包雨提现确认弹窗
 */
@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffFirstDialog(
    activity: Activity,
    private val coinAmount: Int,
    private val diffCoin: String,
    private val money: String,
    private val reachedTarget: Boolean,
    private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds the layout; onTick reads it through safe calls.
     */
    var binding: DialogRedDiffCoinResultBinding? = null
    var timer: CountDownTimer? = null

    /**
     * 开始倒计时跳转
     */
    private fun startCountDown() {
        // The duration is auto_jump_time seconds ticking once a second, for example 6,000 ms for a
        // value of 6, and the field lets the tap handler and the destroy hooks cancel it.
        timer =
            object : CountDownTimer(AppConfigRequest.appConfig.auto_jump_time * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds the remaining seconds up, so with 2,400 ms left the label reads 3s,
                    // and reachedTarget picks 兑换 or 跳转 as the ending.
                    binding?.countDownTv?.text =  "${(millisUntilFinished / 1000).plus(1)}s自动${if (reachedTarget) "兑换" else "跳转"}"
                }

                override fun onFinish() {
                    timer?.cancel()
                    dismiss()
                    callback.invoke()
                }

            }.start()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_red_diff_coin_result
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        EventTracker.getInstance().onEvent(AppConstants.appContext, "hbyjltc_view")
    }

    override fun onShow() {
        super.onShow()
        val lp = popupContentView.layoutParams
        lp.height = (ScreenUtils.getScreenHeight(AppConstants.appContext) + 100)
        popupContentView.layoutParams = lp
    }

    /**
     * Cancels the timer as a second path, so the countdown stops even if only this hook runs.
     */
    override fun onDestroy2() {
        super.onDestroy2()
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            coinAmountTv.text = coinAmount.toString()
            // reachedTarget selects all four texts together: true gives 共, 金币可兑换 and the money
            // amount, while false gives 还差, the 0.01元 wording and 开心收下.
            stateTv.text = if (reachedTarget)"共" else "还差"
            diffCoinTv.text = diffCoin
            titleTv.text =  if (reachedTarget)"金币可兑换" else "金币 可提现0.01元"
            moneyChangeTv.text =  if (reachedTarget)"可兑换${money}元" else "开心收下"
            loadBottomAd(
                adContainer,
                BottomADParam(
                    true, "红包雨-金额<99.99结果弹窗", ""
                )
            )
            // Tapping cancels the timer before closing, so the auto action does not run as well.
            moneyChangeTv.clickWithTrigger(500L) {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }
            // A missing config counts as 0, which hides the label and starts no countdown; a value
            // of 3 gives 3,000 ms.
            val time = (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L

            //0s不显示倒计时
            countDownTv.isInvisible = time <= 0L
            //倒计时到时间点自动提现
            if (time > 0L) {
                startCountDown()
            }
        }
    }
}
