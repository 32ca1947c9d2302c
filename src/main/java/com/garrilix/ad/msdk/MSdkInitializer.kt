package com.garrilix.ad.msdk

import android.app.Application
import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppManager
import unnamed.AdConfig
import unnamed.DebugLog

/** Starts the ad module: the activity tracking the ads draw on, and the ad SDK. */
object MSdkInitializer {
    private const val TAG = "MSdkInitializer"

    /**
     * Registers AppManager for the application's activities (once), then starts the SDK with the
     * app id; AppConstants.isSdkInitialized turns true when the SDK reports success.
     */
    @JvmStatic
    fun initialize(context: Context, isDebug: Boolean) {
        // Tries the application context first, then the context itself. If neither is an
        // Application, no tracking is registered.
        val app = context.applicationContext as? Application ?: context as? Application
        app?.let {
            // Unregistering first keeps a repeated initialize from registering AppManager twice,
            // which would deliver each lifecycle event twice.
            it.unregisterActivityLifecycleCallbacks(AppManager.getInstance())
            it.registerActivityLifecycleCallbacks(AppManager.getInstance())
        }
        // appName is the app's label as read from the package manager.
        val config = TTAdConfig.Builder()
            .appId(AdConfig.getAid())
            .appName(context.applicationInfo.loadLabel(context.packageManager).toString())
            .debug(isDebug)
            .build()
        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            override fun success() {
                AppConstants.isSdkInitialized = true
                DebugLog.debug(TAG, "ad SDK started")
            }

            override fun fail(code: Int, msg: String?) {
                // A failure after an earlier success sets the flag back to false.
                AppConstants.isSdkInitialized = false
                DebugLog.error(TAG, "ad SDK failed: $code $msg")
            }
        })
    }
}
