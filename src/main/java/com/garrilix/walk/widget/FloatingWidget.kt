package com.garrilix.walk.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 首页悬浮图标: an icon that bobs up and down while started. setState is the visibility it
 * keeps while stopped; start shows it.
 */
class FloatingWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null
    private var activity: Activity? = null
    /**
     * The visibility stop restores; GONE until setState is called.
     */
    private var state = View.GONE

    /** Back to the resting place, without the animation. */
    fun init() {
        animator?.cancel()
        animator = null
        translationY = 0f
    }

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    fun setState(visibility: Int) {
        state = visibility
    }

    fun start() {
        // A finishing activity gets no animation; without bindActivity this check always passes.
        if (activity?.isFinishing == true) return
        visibility = View.VISIBLE
        // Cancels any running bob so two animators never drive translationY at once.
        animator?.cancel()
        // Up 8dp and back, e.g. 0 → -24px → 0 at density 3, every 1600 ms, repeating forever.
        animator = ObjectAnimator.ofFloat(this, "translationY", 0f, -resources.displayMetrics.density * 8, 0f).apply {
            duration = 1600
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stop() {
        // init resets translationY, so the icon rests where it was laid out.
        init()
        visibility = state
    }

    override fun onDetachedFromWindow() {
        // An infinite animator would otherwise keep running after the view leaves the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
