/*
 * Counts down once per second and rewrites a TextView with an HTML title, replacing the target
 * text with the remaining time, then with 00:00 when finished.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.os.CountDownTimer
import android.text.Html
import android.widget.TextView
import com.garrilix.common.utils.TimeUtils

class AnswerBackCountDownTimer(
    private val view: TextView?,
    private val title: String,
    private val target: String,
    millis: Long
) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Remaining milliseconds are truncated to whole seconds before formatting, so 90500
        // becomes 90.
        view?.text = Html.fromHtml(title.replace(target,TimeUtils.formatMinSec(millisUntilFinished / 1000)),Html.FROM_HTML_MODE_COMPACT)
    }
    override fun onFinish() {
        view?.text = Html.fromHtml(title.replace(target,"00:00"),Html.FROM_HTML_MODE_COMPACT)
    }
}
