package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.AdConfig
import unnamed.SingletonHolder

/**
 * The feed ad at the bottom of a dialog or page. A caller sets where the ad is (setAdParams) and
 * then shows it into its container; with ads off the container is gone.
 */
class BottomAdPresenter private constructor(@Suppress("UNUSED_PARAMETER") activity: Activity?) {
    /**
     * The type string is used only in the eCPM reports.
     */
    private val binder = ExpressAdBinder(AdConfig.SLOT_FEED, "信息流")
    private var isDialog = false
    private var moduleType = ""
    private var did = ""

    /** Whether the ad sits in a dialog, the place's name and the dialog's id, for the reports. */
    fun setAdParams(isDialog: Boolean, moduleType: String?, did: String?) {
        this.isDialog = isDialog
        this.moduleType = moduleType ?: ""
        this.did = did ?: ""
    }

    /**
     * Loads the ad into the container with the params set last; without a container nothing
     * happens, without a page the container is gone.
     */
    fun showAd(activity: Activity?, container: ViewGroup?) {
        // With no container there is nothing to hide.
        container ?: return
        if (activity == null) {
            container.visibility = View.GONE
            return
        }
        // Example: moduleType "Main" with did "3" gives "Main 3"; with an empty did it gives
        // "Main".
        val module = if (did.isEmpty()) moduleType else "$moduleType $did"
        binder.bind(activity, container, module, isDialog)
    }

    companion object : SingletonHolder<BottomAdPresenter, Activity?>(::BottomAdPresenter) {
        /**
         * Marks the container that showBottomAd adds, so repeated calls reuse it instead of
         * stacking new ones.
         */
        private const val CONTAINER_TAG = "bottom_ad_container"

        /** Pins the bottom ad to the foot of the activity's content, in a container it adds once. */
        @JvmStatic
        fun showBottomAd(activity: Activity) {
            // Without a content view, nothing is added or shown.
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            // Added as the last child of content, so it is drawn over the page's own views.
            val container = content.findViewWithTag<FrameLayout>(CONTAINER_TAG) ?: FrameLayout(activity).also {
                it.tag = CONTAINER_TAG
                content.addView(it, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                ))
            }
            getInstance(activity).apply {
                // The shared presenter's params are reset each time, so values left by another
                // caller do not reach this report.
                setAdParams(false, activity.javaClass.simpleName, "")
                showAd(activity, container)
            }
        }
    }
}
