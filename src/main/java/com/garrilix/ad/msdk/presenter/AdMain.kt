package com.garrilix.ad.msdk.presenter

import android.os.Handler
import android.os.Looper

/** The presenters' callbacks that do not come from the SDK go through the main thread too. */
internal object AdMain {
    /**
     * Bound to the main looper, so posted blocks run on the UI thread whichever thread posts them.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** A callback's error codes that do not come from the SDK. */
    const val ERROR_NO_SDK = -1
    const val ERROR_PAGE_GONE = -2
    const val ERROR_BUSY = -3

    fun post(block: () -> Unit) {
        // Runs later even when called on the main thread, never inline.
        handler.post(block)
    }

    /** The scene the pages last set (AdManager in unnamed), as the source of eCPM reports. */
    fun scene(): String = unnamed.AdManager.getCurrentScene()
}
