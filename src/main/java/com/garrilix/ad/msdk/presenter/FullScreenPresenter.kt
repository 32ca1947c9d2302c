package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdCallback
import unnamed.AdConfig
import unnamed.SingletonHolder

/** Full-screen video ads at an ad position (the full-screen slot). */
class FullScreenPresenter private constructor(activity: Activity?) {
    /**
     * Has its own shower, so its busy flag is separate from the interstitial's.
     */
    private val shower = FullVideoShower(AdConfig.SLOT_FULL_SCREEN, "全屏视频")

    init {
        // Only makes the loader; nothing loads until showAd.
        shower.prepare(activity)
    }

    /** Loads and shows the ad for posId on the activity; see FullVideoShower.show for the callback. */
    fun showAd(posId: Int, callback: AdCallback?, activity: Activity?) {
        shower.show(posId, callback, activity)
    }

    companion object : SingletonHolder<FullScreenPresenter, Activity?>(::FullScreenPresenter)
}
