/*
 * A full-screen popup that shows a withdrawal amount, a progress bar against a total, and a live
 * countdown to endTime, reporting results through callback. The nested Build gathers progress,
 * callback and the deadline before creating the dialog. Close reports 0 and confirm reports 1; any
 * later destruction reports 2. When setCallback is used, only the first of these values reaches
 * the caller.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.walk.R

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.TrackClick
import com.garrilix.common.utils.TimeUtils

@SuppressLint("ViewConstructor")
class WithdrawTaskDialog private constructor(
    context: Context,
    private val amount: String,
    private val progress: Int,
    private val total: Int,
    private val endTime: Calendar,
    private val type: Int,
    private val hasBonus: Boolean,
    private val hasVideo: Boolean,
    private var callback: (Int) -> Unit
) : BaseFullPopupView(context) {

    /**
     * A type of 1 selects icon_wx_title, and any other value selects icon_zfb_title.
     */
    private fun setType(type: Int) {
        if (type == 1) {
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_wx_title)
        } else {
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_zfb_title)
        }
    }

    /**
     * The callback runs before dismiss, so this 1 precedes the 2 that onDestroy sends.
     */
    private fun onConfirmClick(view: View) {
        callback(1)
        dismiss()
    }

    /**
     * The background loop recomputes the remaining time each second and posts only the label
     * update to Main. For example, 3,723,500 ms left passes 3723 to formatTimeHms, because integer
     * division drops the fraction. Once the deadline passes, the loop exits and the popup is
     * dismissed if it is still showing. Being in lifecycleScope, the loop also ends when that
     * lifecycle is destroyed.
     */
    private fun startCountDown() {
        val endTime = endTime
        val tv = findViewById<TextView>(R.id.countDownTv)
        lifecycleScope.launch(Dispatchers.Default) {
            do {
                val curr = Calendar.getInstance()
                val millis = endTime.timeInMillis - curr.timeInMillis
                if (millis <= 0) break
                val text = TimeUtils.formatTimeHms(millis / 1000)
                withContext(Dispatchers.Main) {
                    tv.text = text
                }
                delay(1000)
            } while (true)
            withContext(Dispatchers.Main) { if (isShow) dismiss() }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_task_video_new
    }

    /**
     * This runs however the popup goes away, so the closing buttons and the countdown are followed
     * by a 2.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback(2)
    }

    override fun onCreate() {
        super.onCreate()
        // These flags are set before any view setup, from hasBonus and hasVideo respectively.
        popupInfo.hasShadowBg = hasBonus
        popupInfo.dismissOnBackPressed = hasVideo
        setType(type)
        findViewById<TextView>(R.id.layAmountTv).text = amount
        findViewById<ProgressBar>(R.id.progress_bar).also {
            it.max = total
            it.progress = progress
        }
        // The finished image appears once progress reaches total; for example, progress 3 with
        // total 3 shows it.
        findViewById<ImageView>(R.id.openIv).setImageResource(
            if (progress >= total) R.mipmap.tx_icon_task_video_btn_finish else R.mipmap.tx_icon_task_video_btn_new
        )
        findViewById<TextView>(R.id.progressTv).text = progress.toString()
        findViewById<TextView>(R.id.progressCountTv).text = "/$total"
        findViewById<View>(R.id.closeIv).setOnClickListener(object : View.OnClickListener {
            @TrackClick(desc = "提现任务弹窗-关闭", key = "cashout-popup-click", name = "cashout")
            override fun onClick(view: View?) {
                callback(0)
                dismiss()
            }
        })
        findViewById<View>(R.id.openIv).setOnClickListener(::onConfirmClick)
        startCountDown()
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    /**
     * Defaults are an empty callback, progress 0, and both flags true, unless a setter changes
     * them.
     */
    class Build {
        private var progress = 0
        private var callback: (Int) -> Unit = {}
        private var showTitle = true
        private var cancelable = true
        /**
         * The default deadline is the next day at 00:00:01, with the milliseconds unchanged: built
         * at 15:20:30.250, it becomes 00:00:01.250 the following day.
         */
        private var endTime: Calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
        }

        fun build(activity: Activity, amount: String, type: Int, bonus: Int): WithdrawTaskDialog {
            return WithdrawTaskDialog(activity, amount, type, bonus, endTime, progress, showTitle, cancelable, callback)
        }

        fun setProgress(progress: Int): Build {
            this.progress = progress
            return this
        }

        fun setCallback(action: (Int) -> Unit): Build {
            // Forwards only the first result to the action.
            this.callback = object : (Int) -> Unit {
                private var pending: ((Int) -> Unit)? = action

                // The first call clears pending before forwarding, so a close that sends 0 and the
                // onDestroy that sends 2 deliver only 0.
                override fun invoke(mode: Int) {
                    val current = pending ?: return
                    pending = null
                    current(mode)
                }
            }
            return this
        }
    }


}
