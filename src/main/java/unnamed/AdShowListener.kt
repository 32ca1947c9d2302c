package unnamed

/** What AdLoader's caller hears from its interstitial: shown, closed, or not shown. */
interface AdShowListener {
    fun onAdShow()

    fun onAdClose()

    /**
     * No reason is given, only that the ad was not shown.
     */
    fun onAdError()
}
