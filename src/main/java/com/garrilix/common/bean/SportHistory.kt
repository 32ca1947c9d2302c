/*
 * Holds a sport history list plus summary totals; defaults give an empty list and zeroed totals.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class SportHistory(
    var history: List<History> = listOf(),
    var total: Total = Total()
) {
    data class Total(
        var len: Double = 0.0,
        var num: String = "",
        var ka: String = ""
    )

    /**
     * valX is bound to JSON key val, which Kotlin reserves as a keyword.
     */
    data class History(
        var date: String = "",
        @SerializedName("val")
        var valX: String = "",
        var icon: String = ""
    )
}
