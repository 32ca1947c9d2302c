package com.garrilix.ad.msdk.presenter

import android.app.Activity
import java.lang.ref.WeakReference

/** The page the in-app splash last rendered for, the ads' fallback when no page is known to be on top. */
object MainActivityHolder {
    /**
     * Held weakly, so a finished page can be collected, after which getMainActivity returns null.
     */
    private var activity: WeakReference<Activity>? = null

    @JvmStatic
    fun setMainActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    @JvmStatic
    fun getMainActivity(): Activity? = activity?.get()
}
