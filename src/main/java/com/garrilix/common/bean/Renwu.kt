/*
 * Holds one task record parsed by Gson, with each annotated field bound to the snake_case JSON key
 * in its annotation; counts and times are kept as strings.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave fields null; showGuide has no annotation, so
 * it binds to key showGuide and otherwise starts false.
 */
data class Renwu(
    @SerializedName("add_time")
    var addTime: String? = null,
    @SerializedName("finish_nums")
    var finishNums: String? = null,//完成任务频率
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("red_rain_id")
    var redRainId: String? = null,
    @SerializedName("ren_wu_id")
    var renWuId: String? = null,
    @SerializedName("img_url")
    var img_url: String? = null,
    @SerializedName("ren_wu_name")
    var renWuName: String? = null,
    @SerializedName("ren_wu_num")
    var renWuNum: String? = null,
    @SerializedName("start_nums")
    var startNums: String? = null,//用户完成分子
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("t_day")
    var tDay: String? = null,
    var showGuide:Boolean?=false
)
