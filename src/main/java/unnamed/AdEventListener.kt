package unnamed

/** What SplashAdPresenter's page hears: the splash ad is shown, and the splash is over. */
interface AdEventListener {
    fun onAdShow()

    /**
     * The only signal that the splash is over; onAdShow just reports the ad.
     */
    fun onAdDismiss()
}
