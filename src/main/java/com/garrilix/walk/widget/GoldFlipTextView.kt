package com.garrilix.walk.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that rolls to a new value column by column: setTextList gets, for each character, the
 * frames it passes through, and shows them over the given time (the last frame of each column at
 * the end). Without animation the last frames show at once.
 */
class GoldFlipTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var isAnimationEnabled = false

    private var animator: ValueAnimator? = null

    fun setTextList(columns: List<List<String>>, duration: Long) {
        // The old roll is cancelled rather than ended, so its final frame does not flash before
        // the new roll.
        animator?.cancel()
        // Frames run from 1 to the longest column's size; shorter columns hold their last frame.
        val frames = columns.maxOfOrNull { it.size } ?: 0
        // Animation off, no time, or a single frame: the final text shows at once.
        if (!isAnimationEnabled || duration <= 0 || frames <= 1) {
            text = frameText(columns, frames)
            return
        }
        // ofInt(1, frames) walks the frame numbers over the duration, e.g. 3 frames in 300 ms.
        animator = ValueAnimator.ofInt(1, frames).apply {
            this.duration = duration
            addUpdateListener { text = frameText(columns, it.animatedValue as Int) }
            start()
        }
    }

    private fun frameText(columns: List<List<String>>, frame: Int): String =
        columns.joinToString("") { column ->
            if (column.isEmpty()) "" else column[(frame - 1).coerceIn(0, column.size - 1)]
        }

    /** A roll still running when the row is laid out anew ends at its last frame, the new value. */
    override fun onDetachedFromWindow() {
        animator?.end()
        super.onDetachedFromWindow()
    }
}
