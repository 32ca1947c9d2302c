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
 * always to.
 */
class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())

    init {
        gravity = Gravity.CENTER
    }

    fun setText(from: Float, to: Float, duration: Int, step: Float, format: String) {
        handler.removeCallbacksAndMessages(null)
        val values = mutableListOf<Float>()
        if (step > 0f) {
            var value = from
            while (value < to) {
                values.add(value)
                value += step
            }
        }
        values.add(to)
        val interval = if (values.size > 1) duration.toLong() / (values.size - 1) else 0L
        values.forEachIndexed { index, value ->
            handler.postDelayed({ text = String.format(Locale.US, format, value) }, interval * index)
        }
    }

    /** The background behind the digits. */
    fun setCharDefaultBackground(@DrawableRes background: Int) {
        setBackgroundResource(background)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }
}
