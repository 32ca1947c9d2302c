package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.garrilix.ad.msdk.AdManager
import unnamed.ActivityUtils
import unnamed.AdCallback
import unnamed.AdConfig
import unnamed.AdSdkManager
import unnamed.EcpmReporter
import unnamed.ScreenUtils
import unnamed.SingletonHolder
import unnamed.StatsReporter

/**
 * The reward video of the reward flows. A page gives a title (RewardVideoDispatcher's title) and a
 * callback, usually AdLoadListener(dispatcher), which hands out the reward when the callback hears
 * onAdComplete. One video is kept loaded ahead; a show without one loads and then shows.
 */
class BestInterFullRewardAdPresenter private constructor(activity: Activity?) {

    /**
     * A show that waits for its video: the page, the title for the reports, and the callback.
     */
    private class Request(val activity: Activity, val title: String, val callback: AdCallback?)

    /**
     * Replaced by each showAd that has a page; preload loads for this one.
     */
    private var activity: Activity? = activity
    private var adNative: TTAdNative? = null
    private var readyAd: TTRewardVideoAd? = null
    /**
     * Blocks a second load while one is out. Both load callbacks clear it.
     */
    private var loading = false
    private var waiting: Request? = null
    private val ecpmReporter = EcpmReporter()

    /** A video is loaded and can be shown at once. */
    val isReady: Boolean
        get() = readyAd?.mediationManager?.isReady == true

    init {
        // Starts loading at once, so the first show can play without waiting.
        activity?.let { load(it) }
    }

    /** Loads a video ahead, for the activity the presenter last had, unless one is ready or loading. */
    fun preload() {
        activity?.let { load(it) }
    }

    /**
     * Shows a reward video. The callback hears shown, complete (the reward is due) and closed, or
     * a failure: the SDK is not up, the page closed, another reward video is on screen, or the load
     * failed, or there is no page. With ads off for the user (VIP or the ad switch) there is no
     * video and the callback hears complete and closed, so the flow still hands out its reward.
     */
    fun showAd(activity: Activity?, title: String?, callback: AdCallback?) {
        val manager = AdManager.getInstance()
        if (manager.isCloseAllAd) {
            // Complete comes before close, so a flow that rewards on complete does so before it
            // reacts to the close.
            AdMain.post {
                callback?.onAdComplete()
                callback?.onAdClose()
            }
            return
        }
        if (activity == null) {
            AdMain.post { callback?.onAdFail(AdMain.ERROR_PAGE_GONE, "no page to show the video on") }
            return
        }
        // Stored before the busy check, so the next preload uses this page even when this show is
        // refused.
        this.activity = activity
        if (manager.isRewardVideoPlaying) {
            AdMain.post { callback?.onAdFail(AdMain.ERROR_BUSY, "a reward video is on screen") }
            return
        }
        val ad = readyAd
        if (ad != null && ad.mediationManager.isReady) {
            // Taken out before playing, so no other show can reuse the same ad.
            readyAd = null
            play(activity, ad, title ?: "", callback)
            return
        }
        // A newer request replaces one that still waits for its video.
        waiting = Request(activity, title ?: "", callback)
        // If a load is already running, this does nothing, and that load's video goes to this
        // request.
        load(activity)
    }

    private fun load(activity: Activity) {
        // A ready video stops the load. A readyAd whose SDK side is no longer ready does not count
        // and is loaded over.
        if (AdManager.getInstance().isCloseAllAd || loading || isReady) return
        if (adNative == null) {
            // If creating the loader throws, adNative stays null, and a later load tries again.
            adNative = runCatching { AdSdkManager.getInstance().createAdNative(activity) }.getOrNull()
        }
        val native = adNative
        if (native == null) {
            // Only a waiting show is told. A preload without the SDK ends quietly.
            val request = waiting ?: return
            waiting = null
            AdMain.post { request.callback?.onAdFail(AdMain.ERROR_NO_SDK, "the ad SDK is not initialised") }
            return
        }
        loading = true
        val slot = AdSlot.Builder()
            .setCodeId(AdConfig.getCodeId(AdConfig.SLOT_REWARD))
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity))
            .build()
        native.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // A failed preload has no request and tells nobody.
                loading = false
                val request = waiting ?: return
                waiting = null
                request.callback?.onAdFail(code, message)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                loading = false
                val request = waiting
                // With no show waiting, the video is kept for the next showAd.
                if (request == null) {
                    readyAd = ad
                } else {
                    waiting = null
                    // Plays on the waiting show's own page, which may differ from this.activity.
                    play(request.activity, ad, request.title, request.callback)
                }
            }
        })
    }

    private fun play(activity: Activity, ad: TTRewardVideoAd, title: String, callback: AdCallback?) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            // The unshown ad is kept for the next show.
            readyAd = ad
            AdMain.post { callback?.onAdFail(AdMain.ERROR_PAGE_GONE, "the page closed before the video") }
            return
        }
        // Set before showing, so any other reward video is refused from here until onAdClose.
        AdManager.getInstance().isRewardVideoPlaying = true
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                StatsReporter.getInstance().report(activity, "count_reward_video_show", title)
                ecpmReporter.report(ad.mediationManager.showEcpm, "激励视频", "1", title)
                callback?.onAdShow()
            }

            override fun onRewardArrived(isRewardValid: Boolean) {
                // Only a valid reward leads to complete; otherwise the callback hears just the
                // close.
                if (isRewardValid) callback?.onAdComplete()
            }

            override fun onAdClose() {
                // Cleared before the callback, so a callback that starts the next video is not
                // refused.
                AdManager.getInstance().isRewardVideoPlaying = false
                callback?.onAdClose()
                // The next video loads while the page deals with this one's reward.
                load(activity)
            }
        })
        ad.showRewardVideoAd(activity)
    }

    companion object : SingletonHolder<BestInterFullRewardAdPresenter, Activity?>(::BestInterFullRewardAdPresenter)
}
