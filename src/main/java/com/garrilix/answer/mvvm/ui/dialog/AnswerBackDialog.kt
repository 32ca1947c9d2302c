/*
 * Shows a centered popup whose title, subtitle and buttons depend on the code p in the outres
 * data. onCreate renders the title and the optional subtitle as HTML. When p is 5, it takes an
 * mm:ss time from the title and starts an AnswerBackCountDownTimer that rewrites that time every
 * second. Button clicks report a type string through callback and then dismiss. onDestroy cancels
 * the timer so it no longer updates the view.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.AnswerBackBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickTrack
import unnamed.EventTracker

/**
 * 功能描述： 答题界面返回逻辑弹窗
 */
@SuppressLint("ViewConstructor")
class AnswerBackDialog(
     val activity: Activity,
     val dataBean: AnswerBackBean.Outres,
     private val callback: (type: String) -> Unit
) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_back
    }

    /**
     * Holding the timer lets only one run per dialog and lets onDestroy cancel it; null means none
     * was started or it was already cancelled.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Starts only when no timer exists and the title is non-empty, so repeat calls are ignored;
     * time is the exact substring the timer replaces, and second is the start duration, so 90
     * becomes 90000 ms.
     */
    private fun startCountDown(time: String, second: Int, src: String, tvTips: TextView?) {
        if (countDownTimer == null && !TextUtils.isEmpty(src)) {
            countDownTimer = AnswerBackCountDownTimer(tvTips, src, time, second.times(1000L))
            countDownTimer?.start()
        }
    }

    override fun onDestroy() {
        // Cancelling first stops later ticks from writing into the title view after the dialog is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()

        val closeIv = findViewById<ImageView>(R.id.closeIv)
        closeIv?.setOnClickListener @ClickTrack {
            dismiss()
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cycg-answer-save", "count-popup-click", "关闭")
        }

        dataBean.tip_obj.also {
            if (!it.title_msg.isNullOrEmpty()) {
                val titleTv = findViewById<TextView>(R.id.titleTv)
                // Only code 5 shows a live countdown; every other code renders the title once as
                // static HTML.
                if (dataBean.p == 5) {
                    try {
                        val titleMsg = it.title_msg
                        if (titleMsg != null) {
                            // 截取冒号前后的 "mm:ss" 倒计时文本
                            val colonPos = titleMsg.indexOf(":")
                            // Takes two characters before and two after the first colon, so "Left
                            // 01:30" yields "01:30"; no colon, or a colon too near either end,
                            // throws and falls to the catch.
                            val sessionTime = titleMsg.substring(colonPos - 2, colonPos + 3)
                            val time: List<String> = sessionTime.split(":")
                            // For "01:30" this gives 1*60+30 = 90 seconds; non-digit parts throw
                            // NumberFormatException.
                            val second = if (time.size > 1) (time[0].toInt() * 60) + time[1].toInt() else time[0].toInt()
                            startCountDown(sessionTime, second, titleMsg, titleTv)
                        }
                    } catch (e: Exception) {
                        // Any parse failure shows the raw title with no countdown.
                        titleTv?.text = Html.fromHtml(it.title_msg, Html.FROM_HTML_MODE_COMPACT)
                    }
                } else {
                    titleTv?.text = Html.fromHtml(it.title_msg, Html.FROM_HTML_MODE_COMPACT)
                }
            }
        }

        val desTv = findViewById<TextView>(R.id.desTv)
        // The subtitle view is hidden when there is no text, so it takes no space.
        if (!dataBean.tip_obj.title_msg_sub.isNullOrEmpty()) {
            desTv.visible()
            desTv.text = Html.fromHtml(dataBean.tip_obj.title_msg_sub, Html.FROM_HTML_MODE_COMPACT)
        } else {
            desTv.gone()
        }
        val cancelBtnIv = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtnIv = findViewById<ImageView>(R.id.submitBtnIv)
        val knowBtnIv = findViewById<ImageView>(R.id.iv_i_known)
        // Cancel reports "finish" whatever p is.
        cancelBtnIv.setOnClickListener @ClickTrack {
            //直接退出答题，不用前往免费领入口
            callback("finish")
            dismiss()
        }
        submitBtnIv.setOnClickListener @ClickTrack {
            // Codes 0, 1, 5 and unknown codes send no callback here and only track and close; code
            // 5 hides this button anyway.
            when (dataBean.p) {
                2 -> { //前往免费领
                    callback("qcj")
                }
                3 -> { //跳转到视频界面
                    callback("ksp")
                }
                4 -> { //跳转到签到界面
                    callback("qqd")
                }
            }
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cycg-answer-save","count-popup-click","继续")
            dismiss()
        }

        // Reports "zdl" only for code 5, the only code that makes this button visible.
        knowBtnIv.setOnClickListener @ClickTrack {
            if (dataBean.p == 5) {
                callback("zdl")
            }
            dismiss()
        }

        // Picks the visible buttons: codes 0 to 4 and unknown codes show cancel and submit with a
        // code-specific submit image, while 5 shows only the know button.
        when (dataBean.p) {
            0, 1 -> { //继续挑战
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                knowBtnIv.gone()
            }
            2 -> { //前往免费领
                submitBtnIv.setImageResource(R.mipmap.al_btn_qcj)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                knowBtnIv.gone()
            }
            3 -> { //跳转到视频界面
                submitBtnIv.setImageResource(R.mipmap.al_btn_ksp)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                knowBtnIv.gone()
            }
            4 -> { //跳转到签到界面
                submitBtnIv.setImageResource(R.mipmap.al_btn_qqd)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                knowBtnIv.gone()
            }
            5 -> { //知道了
                cancelBtnIv.gone()
                submitBtnIv.gone()
                knowBtnIv.visible()
            }
            else -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                knowBtnIv.gone()
            }
        }
    }
}
