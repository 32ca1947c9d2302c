/*
 * Draws a seek bar that ignores touch and, after the parent draws track and thumb, paints the
 * progress value plus "S" as outlined text left of the thumb, measuring it into textBounds and
 * drawing it twice with one shared paint.
 */
package com.garrilix.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import unnamed.ScreenUtils

class AnswerPartProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var paint: Paint = TextPaint()

    private val strokeColor = Color.parseColor("#843219")
    private val fillColor = Color.WHITE
    private var strokeWidth = ScreenUtils.dp2px(context, 1f).toFloat()
    private var textBounds = Rect()

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isFakeBoldText = true
        paint.textSize = ScreenUtils.sp2px(context, 14f)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Dropping every touch keeps the bar from dragging; only code changes progress.
        return false
    }

    private fun drawProgressText(canvas: Canvas) {
        val progressText = "${progress}S"
        paint.getTextBounds(progressText, 0, progressText.length, textBounds)
        val saveCount = canvas.save()
        // Bounds are relative to the baseline, so subtracting centerY centres the text vertically:
        // height 60 and centerY -5 give a baseline at 35.
        val y = height / 2 - textBounds.centerY()
        // Ends the label 0.2 widths before the thumb; with bounds right 40 and thumb left 30, x is
        // -18, below centerX 20, so it is clamped to 20.
        var x = thumb.getBounds().left - 1.2f * textBounds.right
        if ((x < textBounds.centerX())) {
            x = textBounds.centerX().toFloat()
        }
        // Outline pass first, then the fill on top
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(progressText, x, y.toFloat(), paint)
        paint.color = fillColor
        paint.strokeWidth = 0f
        canvas.drawText(progressText, x, y.toFloat(), paint)
        canvas.restoreToCount(saveCount)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressText(canvas)
    }
}
