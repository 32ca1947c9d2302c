package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdCallback
import unnamed.AdConfig
import unnamed.SingletonHolder

/** Interstitial (full-screen interstitial) ads at an ad position, one at a time (the interstitial slot). */
class InterFullSinglePresenter private constructor(activity: Activity?) {
    /**
     * Has its own shower, whose busy flag keeps interstitials to one at a time, separately from
     * full-screen ads.
     */
    private val shower = FullVideoShower(AdConfig.SLOT_INTERSTITIAL, "插屏")

    init {
        // With a null activity nothing is made; the first showAd with a page makes the loader.
        shower.prepare(activity)
    }

    /** Loads and shows the ad for posId on the activity; see FullVideoShower.show for the callback. */
    fun showAd(posId: Int, callback: AdCallback?, activity: Activity?) {
        shower.show(posId, callback, activity)
    }

    companion object : SingletonHolder<InterFullSinglePresenter, Activity?>(::InterFullSinglePresenter)
}
