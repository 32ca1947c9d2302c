package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.garrilix.ad.msdk.AdManager
import unnamed.ActivityUtils
import unnamed.AdConfig
import unnamed.AdSdkManager
import unnamed.EcpmReporter
import unnamed.ScreenUtils
import unnamed.StatsReporter

/**
 * A promotion (feed) ad in a small popup under a view of the page, such as a menu button or an ad
 * strip. Only one is open at a time: a new one closes the one before.
 */
class MenuPopup(private val activity: Activity) {
    /**
     * type is 0 and the name empty until setPageInfo is called.
     */
    private var type = 0
    private var pageName = ""

    /** The kind of page and its name, for the reports. */
    fun setPageInfo(type: Int, pageName: String) {
        this.type = type
        this.pageName = pageName
    }

    /** Loads the ad and opens it under the anchor; with ads off, or once the page is gone, nothing opens. */
    fun showAd(anchor: View, activity: Activity) {
        if (AdManager.getInstance().isCloseAllAd || !ActivityUtils.isActivityAlive(activity)) return
        // A new loader for each show; without the SDK nothing happens.
        val native = runCatching { AdSdkManager.getInstance().createAdNative(activity) }.getOrNull() ?: return
        val request = AdSlot.Builder()
            .setCodeId(AdConfig.getCodeId(AdConfig.SLOT_FEED))
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity), 0)
            .build()
        native.loadNativeExpressAd(request, object : TTAdNative.NativeExpressAdListener {
            // A failed load opens nothing and tells nobody.
            override fun onError(code: Int, message: String?) {}

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                val ad = ads.firstOrNull() ?: return
                // Checked again, because the page may close while the ad loads.
                if (!ActivityUtils.isActivityAlive(activity)) return
                // current is shared by the class, so this also closes a popup opened by another
                // MenuPopup.
                current?.dismiss()
                val popup = PopupWindow(
                    ad.expressAdView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // A touch outside closes the popup, which also destroys the ad.
                popup.isOutsideTouchable = true
                // The ad is destroyed on dismiss, so it is never shown again.
                popup.setOnDismissListener { ad.destroy() }
                // If showAsDropDown throws, current and the reports stay unchanged.
                runCatching { popup.showAsDropDown(anchor) }.onSuccess {
                    // Only a popup that actually opened becomes current.
                    current = popup
                    StatsReporter.getInstance().report(activity, "count_menu_ad_show", "$type $pageName")
                    // Uses a new reporter each time, unlike the presenters, which keep one.
                    EcpmReporter().report(ad.mediationManager.showEcpm, "推广", "1", pageName)
                }
            }
        })
    }

    private companion object {
        /**
         * Shared by every MenuPopup, which keeps a single popup open across instances.
         */
        var current: PopupWindow? = null
    }
}
