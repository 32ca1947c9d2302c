package com.garrilix.common.bean

/** chuangguan/guide: whether the player has seen the answer guide (is_guide 1) or not (0). */
data class GuideBean(
    @get:JvmName("getIs_guide")
    var is_guide: Int = 0
)
