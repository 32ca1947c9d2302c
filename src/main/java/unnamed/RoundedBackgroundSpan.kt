package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its characters over a rounded bar of the colour: bgWidth wide (or the text's width and
 * padding on both sides, if wider) and bgHeight high, at the foot of the text.
 */
class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val padding: Float,
    private val bgWidth: Float = 0f,
    private val bgHeight: Float = 0f
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm keeps the line height that of the font rather than the bar.
        if (fm != null) paint.getFontMetricsInt(fm)
        // This must match the width in draw: text 40px with padding 8 and bgWidth 50 gives 56.
        return maxOf(paint.measureText(text, start, end) + 2 * padding, bgWidth).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textWidth = paint.measureText(text, start, end)
        val width = maxOf(textWidth + 2 * padding, bgWidth)
        // A bgHeight of 0 or less takes the line's full height, from top to bottom.
        val height = if (bgHeight > 0f) bgHeight else (bottom - top).toFloat()
        // The paint is shared with the text, so its colour is restored after the bar.
        val color = paint.color
        paint.color = backgroundColor
        // A radius of half the height makes the ends fully round.
        canvas.drawRoundRect(RectF(x, bottom - height, x + width, bottom.toFloat()), height / 2, height / 2, paint)
        paint.color = color
        // The text is centred in the bar: with width 56 and text 40, it starts 8 in.
        canvas.drawText(text ?: "", start, end, x + (width - textWidth) / 2, y.toFloat(), paint)
    }
}
