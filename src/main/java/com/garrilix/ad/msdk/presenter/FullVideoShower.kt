package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.garrilix.ad.msdk.AdManager
import com.garrilix.common.utils.AdSwitchStrategy
import unnamed.ActivityUtils
import unnamed.AdCallback
import unnamed.AdConfig
import unnamed.AdSdkManager
import unnamed.EcpmReporter
import unnamed.ScreenUtils
import unnamed.StatsReporter

/**
 * Loads and shows one full-screen video of a slot for an ad position: FullScreenPresenter's
 * full-screen ads and InterFullSinglePresenter's interstitials.
 */
internal class FullVideoShower(private val slot: String, private val adType: String) {
    private var adNative: TTAdNative? = null
    private val ecpmReporter = EcpmReporter()

    /** An ad of this slot is loading or on screen; a second show is refused meanwhile. */
    private var busy = false

    /** Makes the loader early when the SDK is up, so that the first show loads at once. */
    fun prepare(activity: Activity?) {
        // Made once. If the SDK is not up, a later call tries again.
        if (adNative == null && activity != null) {
            adNative = runCatching { AdSdkManager.getInstance().createAdNative(activity) }.getOrNull()
        }
    }

    /**
     * With ads off (VIP, the ad switch, or AdSwitchStrategy's limit for the position) nothing is
     * shown and the callback hears only the close, so the page goes on as after the ad. Otherwise
     * it hears shown, complete and closed, or the failure (also when an ad of the slot is already
     * loading or on screen, and without a page).
     */
    fun show(posId: Int, callback: AdCallback?, activity: Activity?) {
        // The position is checked as text, e.g. posId 12 as "12".
        if (AdManager.getInstance().isCloseAllAd || !AdSwitchStrategy.shouldShowAd(posId.toString())) {
            // Only close is sent, not complete: a page waiting on close goes on, but one waiting
            // on complete does not.
            AdMain.post { callback?.onAdClose() }
            return
        }
        if (activity == null) {
            AdMain.post { callback?.onAdFail(AdMain.ERROR_PAGE_GONE, "no page to show the ad on") }
            return
        }
        // Tried again here, so a loader that failed at construction can still be made.
        prepare(activity)
        val native = adNative
        if (native == null) {
            AdMain.post { callback?.onAdFail(AdMain.ERROR_NO_SDK, "the ad SDK is not initialised") }
            return
        }
        // Checked after the page and SDK checks, so those refusals never touch busy.
        if (busy) {
            AdMain.post { callback?.onAdFail(AdMain.ERROR_BUSY, "an ad of this slot is on its way") }
            return
        }
        // Set before loading. Cleared on a load error, on a closed page, and on close.
        busy = true
        val request = AdSlot.Builder()
            .setCodeId(AdConfig.getCodeId(slot))
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity))
            .build()
        native.loadFullScreenVideoAd(request, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                busy = false
                // Unlike the refusals above, this is not posted through AdMain.
                callback?.onAdFail(code, message)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                // The page may close during the load; the ad is then not shown.
                if (!ActivityUtils.isActivityAlive(activity)) {
                    busy = false
                    callback?.onAdFail(AdMain.ERROR_PAGE_GONE, "the page closed before the ad loaded")
                    return
                }
                ad.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        StatsReporter.getInstance().report(activity, "count_${slot}_ad_show", posId.toString())
                        // The source joins the position and the current scene, e.g. posId 12 in
                        // scene "home" gives "12 home".
                        ecpmReporter.report(ad.mediationManager.showEcpm, adType, "1", "$posId ${AdMain.scene()}")
                        callback?.onAdShow()
                    }

                    override fun onVideoComplete() {
                        callback?.onAdComplete()
                    }

                    override fun onAdClose() {
                        // Cleared before the callback, so a callback that shows the next ad of
                        // this slot is not refused.
                        busy = false
                        callback?.onAdClose()
                    }
                })
                ad.showFullScreenVideoAd(activity)
            }
        })
    }
}
