package com.garrilix.ad.msdk.presenter

import android.app.Activity

/** The SSP (the app's own ad) view: the bottom ad pinned to a page, when the config's ssp_is_view asks. */
object SspUtils {
    @JvmStatic
    fun bindSspView(activity: Activity) {
        BottomAdPresenter.showBottomAd(activity)
    }
}
