package com.garrilix.common.bean.qcjb

/**
 * chuangguan/userindex, the quiz home; the body is read as Result.
 */
class AnswerHomeBean {
    /**
     * bmCgStatus: 1 sign-up, 2 in the challenge, 3 and 4 the challenge is over. bmCgStatus and
     * bind_phone are also changed on the client before the next reload. withdrawalLimit is yuan
     * as text; cgadopt is seconds.
     */
    data class Result(
        var bmCgStatus: Int? = 0,
        var bm_count: Int? = 0,
        var live: Live? = Live(),
        var cgingInfo: CgingInfo? = CgingInfo(),
        var withdrawalLimit: String? = "",
        var cgadopt: Int? = 0,
        var drawRule: DrawRule? = DrawRule(),
        var bind_phone: Boolean? = false,
        var bind_wx: Boolean? = false,
        var bind_ali: Boolean? = false,
        var ctivity_rules_link: String? = ""
    )

    /**
     * next_live_time is seconds to the next life, -1 when the lives are full. Energy is free
     * without a video only while free_power_num is above 0 and free_power_num_admin is "1".
     */
    data class Live(
        var lives: Int? = 0,
        var next_live_time: Int? = 0,
        var video_day_num: Int? = 0,
        var free_power_num: Int? = 0,
        var free_power_num_admin: String? = ""
    )

    /**
     * The running challenge: cgNum levels passed, remainingTime and sjjsb_time in seconds.
     */
    data class CgingInfo(
        var cgNum: Int? = 0,
        var remainingTime: Int? = 0,
        var sjjsb_time: Int? = 0
    )

    /**
     * The next withdraw step: num more levels for money yuan; routine_money is the yuan still to
     * earn when money is 0. Both amounts are text.
     */
    data class DrawRule(
        var num: Int? = 0,
        var money: String? = "0",
        var routine_money: String? = ""
    )
}
