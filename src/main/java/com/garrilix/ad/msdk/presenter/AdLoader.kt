package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdCallback
import unnamed.AdShowListener
import unnamed.SingletonHolder

/**
 * The pages' ad entry: the interstitial of an ad position (on entering a page, on the app's
 * resume) with a listener, and a reward video by request code.
 */
class AdLoader private constructor(activity: Activity?) {
    /**
     * There is one listener per AdLoader, shared by every later showAd call.
     */
    private var listener: AdShowListener? = null

    init {
        // Makes the interstitial presenter early so its loader exists at the first showAd. A null
        // activity prepares nothing.
        activity?.let { InterFullSinglePresenter.getInstance(it) }
    }

    /** The listener of the following showAd calls; null for none. */
    fun setListener(listener: AdShowListener?) {
        this.listener = listener
    }

    /**
     * Shows the interstitial of posId (InterFullSinglePresenter). The listener set before the call
     * hears shown and closed, or the error (also without a page); with ads off it hears only the
     * close.
     */
    fun showAd(activity: Activity?, posId: Int) {
        // Captured now, so a setListener call during the ad does not move this ad's callbacks to a
        // new listener.
        val listener = listener
        if (activity == null) {
            // Posted, so the listener never hears the error inside showAd itself.
            AdMain.post { listener?.onAdError() }
            return
        }
        InterFullSinglePresenter.getInstance(activity).showAd(posId, object : AdCallback {
            override fun onAdShow() {
                listener?.onAdShow()
            }

            override fun onAdClose() {
                listener?.onAdClose()
            }

            override fun onAdFail(errorCode: Int, errorMsg: String?) {
                listener?.onAdError()
            }
        }, activity)
    }

    /** Shows a reward video for codeId; the reward comes as VideoAdEvent(codeId) (RewardVideoPresenter). */
    fun loadReward(activity: Activity?, codeId: Int) {
        // Without a page the request is dropped, and nobody is told.
        activity ?: return
        RewardVideoPresenter.getInstance(activity).showRewardVideo(activity, codeId)
    }

    companion object : SingletonHolder<AdLoader, Activity?>(::AdLoader)
}
