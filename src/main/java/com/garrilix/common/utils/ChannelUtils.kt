package com.garrilix.common.utils

import android.os.Build

/** The phone maker whose app store carries the app. */
object ChannelUtils {
    /**
     * Kotlin lowercase() ignores the device locale, so "Xiaomi" and "XIAOMI" both match.
     */
    private fun maker() = Build.MANUFACTURER.lowercase()

    /**
     * Sub-brands count as their maker.
     */
    fun isXiaomi() = maker() == "xiaomi" || maker() == "redmi"
    fun isHuawei() = maker() == "huawei" || maker() == "honor"
    fun isOppo() = maker() == "oppo"
    fun isVivo() = maker() == "vivo"
}
