package com.garrilix.common.utils

import com.garrilix.common.app.AppConstants
import unnamed.DebugLog

object AppInstallUtils {
    /** Opens the installed app; ydAppId names it in the download campaign's count. */
    fun openApp(packageName: String, ydAppId: Int) {
        val context = AppConstants.appContext
        // Returns without opening anything when the package is not installed or has no launchable
        // activity.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        // Needed because the application context has no task of its own to start the activity in.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        DebugLog.debug("AppInstallUtils", "open $packageName ($ydAppId)")
        context.startActivity(intent)
    }

    /** Opens the installed app at the link (a JD or Taobao page); without a handler, the app's start page. */
    @JvmStatic
    fun openApp(context: android.content.Context, packageName: String, url: String?) {
        // A null url becomes an empty Uri; setPackage keeps the link inside that one app.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url ?: ""))
        link.setPackage(packageName)
        link.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(link)
        } catch (e: android.content.ActivityNotFoundException) {
            // When this also finds no launch page, nothing opens.
            context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
        }
    }
}
