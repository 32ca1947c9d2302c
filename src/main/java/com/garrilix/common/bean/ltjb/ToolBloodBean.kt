/*
 * Holds a name with a nullable selection flag, defaulting to unselected.
 */
package com.garrilix.common.bean.ltjb

data class ToolBloodBean(
        var name: String? = "",
        var isSelected: Boolean? = false
)
