package com.garrilix.common.utils

import android.os.SystemClock
import com.garrilix.common.app.AppConstants

/** Click and refresh throttles of the home. */
object ClickUtils {

    private const val CLICK_INTERVAL = 500L
    private const val REFRESH_INTERVAL = 10_000L

    private var lastClick = 0L
    private var lastRefresh = 0L

    /** True when this click comes long enough after the last one (and counts it). */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < CLICK_INTERVAL) return false
        lastClick = now
        return true
    }

    /** The same throttle, under the name the settings and sleep pages use. */
    @JvmStatic
    fun isClickAllowed(): Boolean = isFastClick()

    /** The same throttle, for the header's buttons. */
    @JvmStatic
    fun isSingleClick(): Boolean = isFastClick()

    /** True when the home's data was not refreshed from the server lately (and counts it). */
    @JvmStatic
    fun shouldRefresh(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastRefresh != 0L && now - lastRefresh < REFRESH_INTERVAL) return false
        lastRefresh = now
        return true
    }

    /** Ads may show to this user. */
    @JvmStatic
    fun canShowAd(): Boolean = !AppConstants.isAdDisabled()

    /** Forgets the last click and refresh (the home is built anew). */
    @JvmStatic
    fun reset() {
        lastClick = 0L
        lastRefresh = 0L
    }
}
