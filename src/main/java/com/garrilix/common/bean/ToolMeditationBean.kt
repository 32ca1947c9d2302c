/*
 * Wraps the yy_list array of meditation entries; entry fields default to empty strings yet stay
 * nullable for JSON nulls.
 */
package com.garrilix.common.bean

data class ToolMeditationBean(
    var yy_list: List<MeditationItem> = listOf()
) {
    data class MeditationItem(
        var mb3: String? = "",
        var mb3_img1: String? = "",
        var mb3_img2: String? = "",
        var mb3_txt1: String? = "",
        var mb3_txt2: String? = "",
        var level: String? = ""
    )
}
