package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.ViewGroup
import unnamed.AdConfig
import unnamed.SingletonHolder

/** A banner ad in a page's or dialog's container (the banner slot); with ads off the container is gone. */
class BannerPresenter private constructor(@Suppress("UNUSED_PARAMETER") activity: Activity?) {
    /**
     * One binder per presenter, so a new banner destroys the one shown before it.
     */
    private val binder = ExpressAdBinder(AdConfig.SLOT_BANNER, "banner")
    private var isDialog = false
    private var moduleType = ""
    private var did = ""

    /** Whether the banner sits in a dialog, the place's name and the dialog's id, for the reports. */
    fun configure(isDialog: Boolean, moduleType: String?, did: String?) {
        // These values hold for every later show until configure is called again.
        this.isDialog = isDialog
        this.moduleType = moduleType ?: ""
        this.did = did ?: ""
    }

    /** Loads the banner into the container; without an activity or a container nothing happens. */
    fun show(activity: Activity?, container: ViewGroup?) {
        // Unlike BottomAdPresenter, a missing activity leaves the container as it is.
        if (activity == null || container == null) return
        // Example: moduleType "home" with did "" gives "home"; with did "7" it gives "home 7".
        val module = if (did.isEmpty()) moduleType else "$moduleType $did"
        binder.bind(activity, container, module, isDialog)
    }

    companion object : SingletonHolder<BannerPresenter, Activity?>(::BannerPresenter)
}
