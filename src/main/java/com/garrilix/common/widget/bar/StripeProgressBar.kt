package com.garrilix.common.widget.bar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal progress bar (the gold dialogs' striped bar). */
class StripeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /** Hears the filled part's width once the bar is laid out. */
    fun interface StripeProgressBarListener {
        fun getProgressBarWidth(progressBarWidth: Int)
    }

    /** The width of the filled part, in pixels (0 before the bar is laid out). */
    fun getProgressBarWidth(): Int {
        // Only the inner track fills: width 300 with 10 px padding on each side and progress 25 of
        // 100 gives 280 * 25 / 100 = 70.
        val track = width - paddingLeft - paddingRight
        // The max check avoids dividing by zero.
        return if (max <= 0 || track <= 0) 0 else track * progress / max
    }

    /** Hands the filled part's width to the listener after the bar's next layout. */
    fun getProgressBarWidth(listener: StripeProgressBarListener) {
        post { listener.getProgressBarWidth(getProgressBarWidth()) }
    }
}
