package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/**
 * 首页计时器: runs an action on the main thread after delay ms, then every period ms, until stop.
 * A new start replaces the running one.
 */
class HomeTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(delay: Long, period: Long, action: () -> Unit) {
        // Cancels the previous runnable first, so only one schedule is ever pending.
        stop()
        val runnable = object : Runnable {
            override fun run() {
                action()
                // The identity check stops a tick that stop or a new start has replaced from
                // posting itself again.
                if (tick === this) handler.postDelayed(this, period)
            }
        }
        tick = runnable
        handler.postDelayed(runnable, delay)
    }

    fun stop() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
