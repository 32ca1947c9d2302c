/*
 * Shows the remaining pass time each second as HTML, with the time part colored. On finish it
 * hides the pass progress bar, shows the notice text and notifies the fragment. After 600 ms it
 * then starts the newbie guide and rechecks the countdown state. Both callbacks do nothing once
 * the fragment is detached.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class PassProgressCountDownTimer(
    private val fragment: AnswerHomeFragment,
    millis: Long
) : CountDownTimer(millis, 1000L) {
    override fun onFinish() {
        if (fragment.isDetachedFromUi()) {
            return
        }
        fragment.mDatabind.includePassProgressBar.root.gone()
        fragment.mDatabind.tvNoticeInfo.visible()
        fragment.onPassTimerFinish()
        // The guide flag is set before checkCountdownState so that the recheck sees it.
        fragment.mDatabind.root.postDelayed({
            fragment.newbieGuideStart = true
            fragment.checkCountdownState()
        }, 600L)
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isDetachedFromUi()) {
            return
        }
        fragment.mDatabind.includePassProgressBar.tvPassTime.text = Html.fromHtml(
            "剩余时间:<font color='#F0393A'>" +
                TimeUtils.formatDurationChinese(millisUntilFinished / 1000) + "</font>",
            0
        )
    }
}
