package com.garrilix.walk.utils

import unnamed.SpUtils

/** Which once-only ads (by record key) have been shown, kept in the preferences. */
object AdRecordState {
    fun hasShown(key: String): Boolean = SpUtils.getBoolean(key)

    /**
     * Once set, it is never cleared here.
     */
    fun markShown(key: String) = SpUtils.putBoolean(key, true)
}
