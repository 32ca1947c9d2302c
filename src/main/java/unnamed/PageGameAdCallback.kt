package unnamed

/** An AdCallback for a game page's interstitial at a scene: the page hears the close and a failure. */
abstract class PageGameAdCallback(val scene: Int) : AdCallback {
    abstract fun onCloseAd()

    abstract fun onFailed(errorId: Int, errorMsg: String)

    override fun onAdClose() = onCloseAd()

    /**
     * A null message becomes empty, because onFailed takes a non-null String.
     */
    override fun onAdFail(errorCode: Int, errorMsg: String?) = onFailed(errorCode, errorMsg ?: "")
}
