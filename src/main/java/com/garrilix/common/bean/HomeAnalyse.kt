/*
 * Models a home analysis response as Gson-mapped data classes: lists of best and regular history
 * entries plus a totals block, each JSON key bound by @SerializedName.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class HomeAnalyse(
    @SerializedName("best_history")
    var bestHistory: List<BestHistory> = listOf(),
    @SerializedName("history")
    var history: List<History> = listOf(),
    @SerializedName("time_default_tap")
    var timeDefaultTap: String = "",
    @SerializedName("total")
    var total: Total = Total()
) {
    /**
     * The JSON key val maps to valX; here it stays a String, unlike in History, where the same key
     * is read as a Float.
     */
    data class BestHistory(
        @SerializedName("date")
        var date: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("icon")
        var icon : String = "",
        @SerializedName("val")
        var valX: String = ""
    )

    data class History(
        @SerializedName("date")
        var date: String = "",
        @SerializedName("tips")
        var tips : String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("val")
        var valX: Float = 0f
    )

    /**
     * All four totals are kept as strings, so any numeric handling happens outside this class.
     */
    data class Total(
        @SerializedName("all_time")
        var allTime: String = "",
        @SerializedName("ka")
        var ka: String = "",
        @SerializedName("len")
        var len: String = "",
        @SerializedName("pace")
        var pace: String = ""
    )
}
