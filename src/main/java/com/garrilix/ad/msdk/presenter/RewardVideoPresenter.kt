package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.event.VideoAdEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback
import unnamed.SingletonHolder

/**
 * Reward videos asked for by a request code: the reward comes back as VideoAdEvent(requestCode).
 * Getting the presenter loads a video ahead; the videos are BestInterFullRewardAdPresenter's.
 */
class RewardVideoPresenter private constructor(activity: Activity?) {

    init {
        // Runs once per presenter instance, so a video is already loading before the first
        // showRewardVideo.
        BestInterFullRewardAdPresenter.getInstance(activity).preload()
    }

    /** With ads off the event still comes, without a video; without a page nothing happens. */
    fun showRewardVideo(activity: Activity?, requestCode: Int) {
        activity ?: return
        BestInterFullRewardAdPresenter.getInstance(activity)
            .showAd(activity, "激励视频$requestCode", object : AdCallback {
                override fun onAdComplete() {
                    // The reward is posted only from onAdComplete; subscribers match it to their
                    // request by requestCode.
                    EventBus.getDefault().post(VideoAdEvent(requestCode))
                }
            })
    }

    companion object : SingletonHolder<RewardVideoPresenter, Activity?>(::RewardVideoPresenter)
}
