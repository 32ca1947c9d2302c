package com.garrilix.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object StoreUtils {
    /** Opens the app's page in the phone's store; without a store, the download link. */
    fun jumpToStore(activity: Activity, packageName: String, downLink: String) {
        try {
            // market: links open whichever store app handles them; with none, this throws
            // ActivityNotFoundException.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // With an empty download link, nothing opens.
            if (downLink.isNotEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downLink)))
        }
    }
}
