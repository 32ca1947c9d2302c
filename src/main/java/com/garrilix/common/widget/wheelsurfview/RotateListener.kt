package com.garrilix.common.widget.wheelsurfview

import android.animation.ValueAnimator
import android.widget.ImageView

/** Hears a lucky wheel's turn: before it starts (its pointer), each frame, and the slot it stops on. */
interface RotateListener {
    fun rotateBefore(view: ImageView?)

    fun rotating(valueAnimator: ValueAnimator?)

    /**
     * WheelSurfView passes the slot it was asked for, 1 to 8, and null for des.
     */
    fun rotateEnd(position: Int, des: String?)
}
