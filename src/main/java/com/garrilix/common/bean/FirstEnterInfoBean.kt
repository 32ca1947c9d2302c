/*
 * Maps snake_case JSON keys to a first_enter number, two booleans, a user name and picture, two
 * counts and two texts.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Only btn_text and bottom_text are non-null; bmNum defaults to -1 and cur_type to 1.
 */
data class FirstEnterInfoBean(
    @SerializedName("first_enter")
    var firstEnter: Int? = 0,
    @SerializedName("is_wx")
    var isWx: Boolean? = false,
    @SerializedName("is_zf")
    var isZf: Boolean? = false,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("user_pic")
    var userPic: String? = null,
    @SerializedName("bm_num")
    var bmNum: Int? = -1,
    @SerializedName("cur_type")
    var cur_type: Int? = 1,
    @SerializedName("btn_text")
    var btn_text: String = "",
    @SerializedName("bottom_text")
    var bottom_text: String = ""
)
