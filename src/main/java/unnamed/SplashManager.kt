package unnamed

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.garrilix.ad.msdk.AdManager
import com.garrilix.ad.msdk.presenter.SplashAdPresenter
import com.garrilix.common.app.AppConstants

/**
 * Loads the launch splash ad ahead, for SplashView: load asks the SDK for one and tells the
 * listener once it has rendered; getSplashAdData gives that ad to show. A failed load is not told:
 * the splash's wait ends the splash. With ads off, or before the SDK is up, nothing loads.
 */
object SplashManager {
    /**
     * Nothing here clears it; each later render replaces it.
     */
    private var splashAd: CSJSplashAd? = null

    interface SplashLoadListener {
        fun onSplashLoadSuccess()
    }

    fun load(listener: SplashLoadListener) {
        if (AdManager.getInstance().isCloseAllAd) return
        val context = AppConstants.appContext
        // Without an ad native, from a throwing or unready SDK, nothing loads and the listener is
        // never told.
        val native = runCatching { AdSdkManager.getInstance().createAdNative(context) }.getOrNull() ?: return
        val request = AdSlot.Builder()
            .setCodeId(AdConfig.getCodeId())
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context))
            .build()
        // The SDK's timeout is the splash presenter's own wait, so both give up together. Only
        // render success is acted on, since SplashView needs a rendered ad.
        native.loadSplashAd(request, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess() {}

            override fun onSplashLoadFail(error: CSJAdError?) {}

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                ad ?: return
                splashAd = ad
                listener.onSplashLoadSuccess()
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {}
        }, SplashAdPresenter.WAIT_MILLIS.toInt())
    }

    /** The splash ad loaded last, or null. */
    fun getSplashAdData(): CSJSplashAd? = splashAd
}
