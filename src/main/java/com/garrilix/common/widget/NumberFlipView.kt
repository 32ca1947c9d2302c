package com.garrilix.common.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * An amount that counts up: setText(from, to, duration, step, format) shows from, from + step, ...
 * up to to over duration ms, each value written with format (e.g. "%.2f"); the last one shown is
 * always to, and then the end listener runs. The amount is drawn as one text: the per-character
 * cell settings (unit width, dot colour, character foregrounds) are taken and not drawn.
 */
class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /**
     * Main looper: text updates run on the UI thread whatever thread calls setText.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var endListener: (() -> Unit)? = null

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Cancels any count in progress, then posts every value at once with its own delay.
     */
    fun setText(from: Float, to: Float, duration: Int, step: Float, format: String) {
        handler.removeCallbacksAndMessages(null)
        val values = mutableListOf<Float>()
        // A step of 0 or less would never end the loop; then only to is shown.
        if (step > 0f) {
            var value = from
            // When from is at or above to, only to is shown, at time 0.
            while (value < to) {
                values.add(value)
                value += step
            }
        }
        // to is always last, even when the steps overshoot it. Example: from 0, to 1, step 0.25
        // gives 0, 0.25, 0.5, 0.75, 1.
        values.add(to)
        // Example: 5 values over 1000 ms are posted at 0, 250, 500, 750 and 1000 ms.
        val interval = if (values.size > 1) duration.toLong() / (values.size - 1) else 0L
        values.forEachIndexed { index, value ->
            handler.postDelayed({ text = String.format(Locale.US, format, value) }, interval * index)
        }
        // Same delay as the last value; posts due at the same time run in order, so the listener
        // runs after it.
        handler.postDelayed({ endListener?.invoke() }, interval * (values.size - 1))
    }

    /** Two decimals. */
    fun setText(from: Float, to: Float, duration: Int, step: Float) {
        setText(from, to, duration, step, "%.2f")
    }

    /** Two decimals, in 50 steps (of at least 0.01). */
    fun setText(from: Float, to: Float, duration: Long) {
        // Example: 0 to 10 gives a step of 0.2, about 50 steps. A span under 0.5, or a falling
        // one, uses 0.01.
        setText(from, to, duration.toInt(), ((to - from) / 50f).coerceAtLeast(0.01f), "%.2f")
    }

    /** Runs once the last value is shown. */
    fun setEndAnimationListener(listener: () -> Unit) {
        // A later call replaces the listener; it runs at the end of every count, not once.
        endListener = listener
    }

    @Suppress("UNUSED_PARAMETER")
    fun setUnitWidth(unitWidth: Int, dotWidth: Float) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun setDotColor(color: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun setCharForeground(char: String, @DrawableRes foreground: Int, width: Int, height: Int) {
    }

    /** The background behind the digits. */
    fun setCharDefaultBackground(@DrawableRes background: Int) {
        setBackgroundResource(background)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending values and the end listener are dropped, so the listener does not run if the
        // view leaves the window first.
        handler.removeCallbacksAndMessages(null)
    }
}
