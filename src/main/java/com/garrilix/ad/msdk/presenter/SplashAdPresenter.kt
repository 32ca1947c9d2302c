package com.garrilix.ad.msdk.presenter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.garrilix.ad.msdk.AdManager
import unnamed.AdConfig
import unnamed.AdEventListener
import unnamed.AdSdkManager
import unnamed.EcpmReporter
import unnamed.ScreenUtils
import unnamed.StatsReporter

/**
 * The launch splash ad in a splash page's container. start() begins the wait; showAd puts a splash
 * ad into the container, loading one if it is given none. The listener hears the show and, once,
 * the end of the splash: the ad closed, it did not come within [WAIT_MILLIS], or ads are off.
 * The extra layout (the app's logo strip) is shown with the ad.
 */
class SplashAdPresenter(
    private val activity: FragmentActivity,
    private val container: ViewGroup,
    private val listener: AdEventListener?,
    private val extraLayout: View?,
    private val scene: Int
) {
    private val handler = Handler(Looper.getMainLooper())
    private val ecpmReporter = EcpmReporter()
    private var shown = false
    /**
     * Set by the first dismiss(); from then on onAdDismiss is never called again and late ads are
     * dropped.
     */
    private var dismissed = false

    fun start() {
        if (AdManager.getInstance().isCloseAllAd) {
            dismiss()
            return
        }
        // The timer ends the splash only if no ad has shown by then; a shown ad ends it through
        // its close.
        handler.postDelayed({ if (!shown) dismiss() }, WAIT_MILLIS)
    }

    fun showAd(ad: CSJSplashAd?) {
        if (dismissed) return
        if (AdManager.getInstance().isCloseAllAd) {
            dismiss()
            return
        }
        if (ad != null) {
            show(ad)
            return
        }
        // A throw while creating the loader is caught and treated like a missing loader, so the
        // splash ends.
        val native = runCatching { AdSdkManager.getInstance().createAdNative(activity) }.getOrNull()
        if (native == null) {
            dismiss()
            return
        }
        val request = AdSlot.Builder()
            .setCodeId(AdConfig.getCodeId())
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity))
            .build()
        // The load gets the same WAIT_MILLIS limit, as an Int, as the page timer.
        native.loadSplashAd(request, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess() {}

            override fun onSplashLoadFail(error: CSJAdError?) {
                dismiss()
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                // A render that arrives after the splash ended is not shown, and dismiss() then
                // does nothing.
                if (ad == null || dismissed) dismiss() else show(ad)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                dismiss()
            }
        }, WAIT_MILLIS.toInt())
    }

    private fun show(ad: CSJSplashAd) {
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                shown = true
                extraLayout?.visibility = View.VISIBLE
                StatsReporter.getInstance().report(activity, "count_launch_splash_show", scene.toString())
                // The third argument tells a show ("1") from a click ("2").
                ecpmReporter.report(ad.mediationManager.showEcpm, "开屏", "1", "启动开屏")
                listener?.onAdShow()
            }

            override fun onSplashAdClick(ad: CSJSplashAd) {
                ecpmReporter.report(ad.mediationManager.showEcpm, "开屏", "2", "启动开屏")
            }

            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                ad.mediationManager.destroy()
                dismiss()
            }
        })
        ad.showSplashView(container)
    }

    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        // Clears the pending timeout so it cannot fire after the end.
        handler.removeCallbacksAndMessages(null)
        listener?.onAdDismiss()
    }

    companion object {
        /** How long the splash waits for its ad, in milliseconds. */
        const val WAIT_MILLIS = 5000L
    }
}
