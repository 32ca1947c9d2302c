package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.garrilix.ad.msdk.AdManager
import com.garrilix.ad.msdk.R
import unnamed.ActivityUtils
import unnamed.AdConfig
import unnamed.AdSdkManager
import unnamed.EcpmReporter
import unnamed.ScreenUtils
import unnamed.StatsReporter

/**
 * Loads a rendered ad (a banner, or a feed ad) of a slot and puts it into a container, for
 * BottomAdPresenter and BannerPresenter.
 */
internal class ExpressAdBinder(private val slot: String, private val adType: String) {
    private var adNative: TTAdNative? = null
    private val ecpmReporter = EcpmReporter()

    /**
     * With ads off, without the SDK or when the load fails, the container is emptied and gone;
     * otherwise it shows the ad and is visible. The module names the place in the reports.
     */
    fun bind(activity: Activity, container: ViewGroup, module: String, isDialog: Boolean) {
        if (AdManager.getInstance().isCloseAllAd) {
            hide(container)
            return
        }
        if (adNative == null) {
            adNative = runCatching { AdSdkManager.getInstance().createAdNative(activity) }.getOrNull()
        }
        val native = adNative
        if (native == null) {
            hide(container)
            return
        }
        val width = container.width.takeIf { it > 0 } ?: ScreenUtils.getScreenWidth(activity)
        val request = AdSlot.Builder()
            .setCodeId(AdConfig.getCodeId(slot))
            .setImageAcceptedSize(width, 0)
            .build()
        val listener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                hide(container)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                val ad = ads.firstOrNull()
                if (ad == null || !ActivityUtils.isActivityAlive(activity)) {
                    hide(container)
                    return
                }
                // Only the ad that this container showed is replaced; another page's or dialog's stays.
                (container.getTag(R.id.shown_express_ad) as? TTNativeExpressAd)?.destroy()
                container.setTag(R.id.shown_express_ad, ad)
                val view = ad.expressAdView
                (view.parent as? ViewGroup)?.removeView(view)
                container.removeAllViews()
                container.addView(view)
                ad.render()
                container.visibility = View.VISIBLE
                val event = if (isDialog) "count_dialog_${slot}_ad_show" else "count_${slot}_ad_show"
                StatsReporter.getInstance().report(activity, event, module)
                ecpmReporter.report(ad.mediationManager.showEcpm, adType, "1", module)
            }
        }
        if (slot == AdConfig.SLOT_BANNER) {
            native.loadBannerExpressAd(request, listener)
        } else {
            native.loadNativeExpressAd(request, listener)
        }
    }

    private fun hide(container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
