package com.garrilix.common.utils

import com.garrilix.common.app.AppConstants
import unnamed.DebugLog

object AppInstallUtils {
    /** Opens the installed app; ydAppId names it in the download campaign's count. */
    fun openApp(packageName: String, ydAppId: Int) {
        val context = AppConstants.appContext
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        DebugLog.debug("AppInstallUtils", "open $packageName ($ydAppId)")
        context.startActivity(intent)
    }
}
