package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that draws its start drawable and its text together in the middle of the view, as
 * one block (a button label with its icon).
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Start gravity makes super draw the block from the left edge; onDraw then shifts it right
        // by half the free width.
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun onDraw(canvas: Canvas) {
        val start = compoundDrawablesRelative[0]
        val bodyWidth = paint.measureText(text.toString()) +
                (start?.let { it.intrinsicWidth + compoundDrawablePadding } ?: 0)
        // Example: width 300, no padding, text 100 + icon 40 + padding 10 gives dx 75.
        val dx = (width - paddingLeft - paddingRight - bodyWidth) / 2f
        canvas.save()
        // Content wider than the view is not shifted left past the padding.
        canvas.translate(dx.coerceAtLeast(0f), 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
