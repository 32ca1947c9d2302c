/*
 * Wraps a list of HomeAnalyse.BestHistory entries, defaulting to an empty list.
 */
package com.garrilix.common.bean

data class AnalysePersonBestData(
    var list: List<HomeAnalyse.BestHistory> = listOf()
)
