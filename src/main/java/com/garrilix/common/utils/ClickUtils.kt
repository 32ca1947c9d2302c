package com.garrilix.common.utils

import android.os.SystemClock
import android.text.TextUtils
import com.garrilix.common.app.AppConstants
import unnamed.UserManager

/**
 * Guards against repeated taps: each check lets one tap through and refuses the next ones within
 * its interval. The checks with no key share one clock.
 */
object ClickUtils {

    /**
     * Default gap in ms between two accepted taps.
     */
    private const val INTERVAL = 500L

    /**
     * Last accepted time per key, kept for the life of the process or until reset.
     */
    private val lastClicks = HashMap<String, Long>()

    /** True when the tap under [key] comes [interval] ms or more after the last one it let through. */
    @JvmStatic
    @JvmOverloads
    fun isClickAllowed(key: String = "click", interval: Long = INTERVAL): Boolean {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[key]
        // A refused tap leaves the stored time as is. Example, 500 ms: taps at 0, 300 and 600 are
        // let through, refused and let through.
        if (last != null && now - last < interval) return false
        lastClicks[key] = now
        return true
    }

    /**
     * isFastClick, isSingleClick, canClick, isValidClick and isSafeClick share the "click" key: a
     * tap passed by one blocks the others for 500 ms.
     */
    @JvmStatic
    fun isFastClick(): Boolean = isClickAllowed()

    @JvmStatic
    fun isSingleClick(): Boolean = isClickAllowed()

    @JvmStatic
    fun canClick(): Boolean = isClickAllowed()

    /**
     * Each named key has its own clock, so a refresh does not block a tap.
     */
    @JvmStatic
    fun canRefresh(): Boolean = isClickAllowed("refresh", 1000)

    @JvmStatic
    fun canPlayClick(): Boolean = isClickAllowed("play", 1000)

    @JvmStatic
    fun canWithdrawClick(): Boolean = isClickAllowed("withdraw", 1000)

    /** True when the home's data was not refreshed from the server lately (and counts it). */
    @JvmStatic
    fun shouldRefresh(): Boolean = isClickAllowed("homeRefresh", 10_000L)

    /** Ads may show to this user. */
    @JvmStatic
    fun canShowAd(): Boolean = !AppConstants.isAdDisabled()

    /** Forgets the last taps and refresh (the home is built anew). */
    @JvmStatic
    fun reset() = lastClicks.clear()

    /** The phone-state permission is asked at most once a day. */
    @JvmStatic
    fun canRequestPhoneState(): Boolean = isClickAllowed("phoneState", 24 * 3600 * 1000L)

    /** True when a user is signed in: the server has given the app its user id (the app keeps no other token). */
    @JvmStatic
    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(UserManager.getInstance().userId)

    /** A tap of the answer page's idiom board or key pad, not a quick repeat. */
    @JvmStatic
    fun isValidClick(): Boolean = isClickAllowed()

    /** A tap of the wallet's buttons, not a quick repeat. */
    @JvmStatic
    fun isSafeClick(): Boolean = isClickAllowed()

    /** A tap of a rules link, not a quick repeat. */
    @JvmStatic
    fun canClickRule(): Boolean = isClickAllowed("rule", 1000)

    /** The answer page's dialogs, each opened at most once a second. */
    @JvmStatic
    fun canShowIdiomGuide(): Boolean = isClickAllowed("idiomGuide", 1000)

    /**
     * The dialog keys are separate: opening one dialog does not block another.
     */
    @JvmStatic
    fun canShowRedPacket(): Boolean = isClickAllowed("redPacket", 1000)

    @JvmStatic
    fun canShowAddLife(): Boolean = isClickAllowed("addLife", 1000)

    @JvmStatic
    fun canShowTxTask(): Boolean = isClickAllowed("txTask", 1000)

    @JvmStatic
    fun canShowAnswerRedPacket(): Boolean = isClickAllowed("answerRedPacket", 1000)
}
