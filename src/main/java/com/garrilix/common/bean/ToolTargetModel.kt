/*
 * Data holder of an isFinish flag and five strings, defaulting to false and empty.
 */
package com.garrilix.common.bean

data class ToolTargetModel(
    var isFinish: Boolean = false,
    var title: String = "",
    var subTitle: String = "",
    var content: String = "",
    var num: String = "",
    var colum: String = ""
)
