package com.garrilix.common.widget.wheelsurfview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A lucky wheel of eight slots (1 to 8, clockwise from the top) under a fixed pointer.
 * [startRotate] turns it a few times and stops with the slot under the pointer, telling the
 * [RotateListener] along the way.
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val slots = 8
    private val turns = 5
    private var listener: RotateListener? = null
    private var animator: ValueAnimator? = null

    /** The slots, drawn as coloured sectors; this view turns. */
    private val wheel = object : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val colors = intArrayOf(Color.parseColor("#FFE082"), Color.parseColor("#FF8A65"))
        private val box = RectF()

        override fun onDraw(canvas: Canvas) {
            box.set(0f, 0f, width.toFloat(), height.toFloat())
            val sweep = 360f / slots
            for (i in 0 until slots) {
                paint.color = colors[i % 2]
                // slot 1 is centred at the top (-90°)
                canvas.drawArc(box, -90f - sweep / 2 + i * sweep, sweep, true, paint)
            }
        }
    }

    /** The fixed pointer in the middle. */
    private val pointer = ImageView(context).apply { setBackgroundColor(Color.parseColor("#E53935")) }

    init {
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The pointer is a 48 dp square, centred over the wheel.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(pointer, LayoutParams(size, size, Gravity.CENTER))
    }

    fun setRotateListener(listener: RotateListener?) {
        this.listener = listener
    }

    /** Turns the wheel so that slot [position] (1 to 8) ends under the pointer. */
    fun startRotate(position: Int) {
        // Slots out of range and calls during a turn are ignored, so only one animator drives the
        // wheel at a time.
        if (position !in 1..slots || animator?.isRunning == true) return
        listener?.rotateBefore(pointer)
        // Starting from the present angle, taken mod 360, avoids a jump at the start.
        val start = wheel.rotation % 360f
        // the wheel turns clockwise; slot n sits (n - 1) sectors clockwise of the top
        val end = 360f * turns + (360f - (position - 1) * 360f / slots)
        animator = ValueAnimator.ofFloat(start, end).apply {
            duration = 3000L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                wheel.rotation = it.animatedValue as Float
                listener?.rotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This keeps the rotation between 0 and 360, the angle the next turn starts
                    // from.
                    wheel.rotation = end % 360f
                    listener?.rotateEnd(position, null)
                }
            })
            start()
        }
    }
}
