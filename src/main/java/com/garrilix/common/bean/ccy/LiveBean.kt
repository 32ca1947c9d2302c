package com.garrilix.common.bean.ccy

/**
 * The quiz's energy: lives left and next_live_time, the seconds until the next one comes back (-1
 * when full); the client counts next_live_time down. free_power_num is the free refills left today,
 * given without a video while free_power_num_admin is "1".
 */
data class LiveBean(
    var lives: Int = 0,
    var next_live_time: Int = -1,
    var free_power_num: Int = 0,
    var free_power_num_admin: String? = "0"
)
