package com.garrilix.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Flies copies of a view's picture from it to a target view over the root (a completed character to the lucky pack). */
object CoinFlyUtils {

    /**
     * Adds count copies to root and flies each over 500 ms; each copy is removed from root when
     * its animation ends. A count of 0 or less adds nothing.
     */
    @JvmStatic
    fun startFlyAnim(from: View, to: View, activity: Activity, root: ViewGroup, count: Int) {
        // No views are added to a finishing or destroyed activity's window.
        if (activity.isFinishing || activity.isDestroyed) return
        // Window coordinates minus the root's give positions inside root.
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val fromAt = IntArray(2).also { from.getLocationInWindow(it) }
        val toAt = IntArray(2).also { to.getLocationInWindow(it) }
        repeat(count) { index ->
            val coin = ImageView(activity)
            if (from is ImageView) coin.setImageDrawable(from.drawable)
            // At least 1 px, so a source not yet measured still gives a view to animate.
            root.addView(coin, ViewGroup.LayoutParams(from.width.coerceAtLeast(1), from.height.coerceAtLeast(1)))
            coin.x = (fromAt[0] - rootAt[0]).toFloat()
            coin.y = (fromAt[1] - rootAt[1]).toFloat()
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat(coin, View.X, coin.x, (toAt[0] - rootAt[0]).toFloat()),
                ObjectAnimator.ofFloat(coin, View.Y, coin.y, (toAt[1] - rootAt[1]).toFloat())
            )
            set.duration = 500
            // Example: count 3 starts at 0, 80 and 160 ms; the last copy lands at 660 ms.
            set.startDelay = index * 80L
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    root.removeView(coin)
                }
            })
            set.start()
        }
    }
}
