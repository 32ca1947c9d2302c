/*
 * Holds a single selectedIndex value, which starts at 0 when not given.
 */
package com.garrilix.common.bean

data class AnalyseTopData(
    var selectedIndex: Int = 0
)
