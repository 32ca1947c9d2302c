package com.garrilix.walk.home.fragment

import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ClickDateUtils
import unnamed.AdShowListener
import unnamed.EventTracker
import unnamed.SpUtils

/**
 * The callback runs on both error (not shown) and close so the flow goes on either way. Only close reports the
 * show count.
 */
internal class NewHomeStepAdListener(private val callback: Runnable) : AdShowListener {
    override fun onAdShow() {
        // Records today's date and clears the first-show flag for the step interstitial.
        val today = ClickDateUtils.getToday()
        SpUtils.putString("KEY_STEP_CHAPING", today)
        SpUtils.putBoolean("KEY_STEP_CHAPING_FIRST", false)
    }

    override fun onAdError() {
        callback.run()
    }

    override fun onAdClose() {
        EventTracker.getInstance().trackEvent(AppConstants.TRACK_CATEGORY, "count_show_cp")
        callback.run()
    }
}
