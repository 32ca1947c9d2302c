package com.garrilix.ad.msdk

import com.garrilix.common.app.AppConstants

/**
 * The ad module's own state: whether ads are off for this user, and whether a reward video is on
 * screen. Every presenter asks [isCloseAllAd] before it loads or shows anything.
 */
class AdManager private constructor() {

    /** No ads: a VIP user, or the config's ad switch is off (AppConstants.isAdDisabled). */
    val isCloseAllAd: Boolean
        get() = AppConstants.isAdDisabled()

    /**
     * A reward video is on screen. Set when one is shown; cleared when it closes, and by
     * RewardVideoDispatcher once it hands out the reward. A second reward video is refused while
     * one plays.
     */
    @Volatile
    var isRewardVideoPlaying = false

    companion object {
        /**
         * Created when the companion loads; there is one instance for the process.
         */
        private val instance = AdManager()

        /**
         * JvmStatic, so Java code calls AdManager.getInstance() directly.
         */
        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
