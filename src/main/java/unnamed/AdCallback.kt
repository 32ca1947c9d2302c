package unnamed

/**
 * What a page hears from an ad it asked for: shown, completed (for a reward video: the reward is
 * due), closed, or failed to load. Every method may be left out.
 */
interface AdCallback {
    fun onAdShow() {}

    fun onAdComplete() {}

    fun onAdClose() {}

    /**
     * errorCode comes from the ad SDK; errorMsg may be null.
     */
    fun onAdFail(errorCode: Int, errorMsg: String?) {}
}
