package com.garrilix.common.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {

    /**
     * True when an app with this package name is installed on the device.
     */
    fun isInstalled(context: Context?, packageName: String?): Boolean {
        // A null context or a null or empty name counts as not installed.
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            // On Android 11 and up, packages not visible to this app report not installed.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
