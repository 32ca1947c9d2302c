package com.garrilix.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** An amount that counts up to its value, step by step, over a given time (the payout dialogs). */
class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var animator: ValueAnimator? = null

    /** Counts from [from] to [to] in steps of [step] over [durationMs], each value shown in [format]. */
    fun setText(from: Float, to: Float, durationMs: Int, step: Float, format: String) {
        animator?.cancel()
        text = String.format(format, from)
        val steps = if (step > 0f) ((to - from) / step).toInt().coerceAtLeast(0) else 0
        animator = ValueAnimator.ofInt(0, steps).apply {
            duration = durationMs.toLong()
            addUpdateListener {
                val value = if (it.animatedValue as Int >= steps) to else from + step * (it.animatedValue as Int)
                text = String.format(format, value)
            }
            start()
        }
    }

    /** The background of the digits. */
    fun setCharDefaultBackground(resId: Int) {
        setBackgroundResource(resId)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
