/*
 * Pairs a required tab position with a selected flag defaulting true.
 */
package com.garrilix.common.bean.ltjb

data class ToolHomeTabBean(
    var position: Int,
    var isSelected: Boolean? = true
)
