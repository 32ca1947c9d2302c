package com.garrilix.walk.home.fragment

import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ClickDateUtils
import unnamed.AdListener
import unnamed.EventTracker
import unnamed.SpUtils

/**
 * The callback runs on both skip and close so the flow goes on either way. Only close reports the
 * show count.
 */
internal class NewHomeStepAdListener(private val callback: Runnable) : AdListener {
    override fun onAdShow() {
        // Records today's date and clears the first-show flag for the step interstitial.
        val today = ClickDateUtils.getCurrentDate()
        SpUtils.putString("KEY_STEP_CHAPING", today)
        SpUtils.putBoolean("KEY_STEP_CHAPING_FIRST", false)
    }

    override fun onAdSkip() {
        callback.run()
    }

    override fun onAdClose() {
        EventTracker.getInstance().report(AppConstants.AD_SOURCE_HOME, "count_show_cp")
        callback.run()
    }
}
