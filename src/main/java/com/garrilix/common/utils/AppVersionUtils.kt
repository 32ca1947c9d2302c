package com.garrilix.common.utils

import android.content.Context
import android.content.pm.PackageManager
import com.garrilix.common.app.AppConstants

/**
 * The installed app's version, as its manifest names it.
 */
object AppVersionUtils {

    /** The version name, e.g. "1.0.0"; empty when the package cannot be read. */
    @JvmStatic
    fun getAppVersionName(context: Context): String = try {
        // versionName may be null; it is shown as empty.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The version code of the app; 0 when the package cannot be read. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun versionCode(): Int {
        val context = AppConstants.appContext
        return try {
            // The deprecated int field; on newer API levels longVersionCode holds the full code.
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
