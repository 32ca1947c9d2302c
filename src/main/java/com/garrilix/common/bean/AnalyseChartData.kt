/*
 * Pairs a history list with one total; unset fields default to an empty list and a new Total().
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class AnalyseChartData(
    @SerializedName("history")
    var history: List<HomeAnalyse.History> = listOf(),
    @SerializedName("total")
    var total: HomeAnalyse.Total = HomeAnalyse.Total()
)
