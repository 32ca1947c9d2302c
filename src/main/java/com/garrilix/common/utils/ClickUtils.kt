package com.garrilix.common.utils

import android.os.SystemClock

/** Lets one tap through per half second; a repeated tap within it is refused. */
object ClickUtils {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime = -MIN_INTERVAL

    /** True when this tap may act (none let through within the last half second). */
    @JvmStatic
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL) return false
        lastClickTime = now
        return true
    }

    /** The same check under the name the list and player pages use. */
    @JvmStatic
    fun isFastClick(): Boolean = isClickAllowed()
}
