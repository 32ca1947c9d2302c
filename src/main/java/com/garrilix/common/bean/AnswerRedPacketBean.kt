/*
 * Three texts, a height, a count read from the JSON key cghb_chaping_time, and a nested Jin_du;
 * every field is nullable but has a default.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class AnswerRedPacketBean(
    var text_one: String? = "",
    var text_two: String? = "",
    var text_three: String? = "",
    var hight: Int? = 0,
    @SerializedName("cghb_chaping_time")
    var continue_cp_num: Int? = 0,
    var jin_du: Jin_du? = Jin_du()
) {
    data class Jin_du(
        var str1: String? = "",
        var start: String? = "0",
        var end: Int? = 0
    )
}
