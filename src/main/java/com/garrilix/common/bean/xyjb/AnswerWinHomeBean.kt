package com.garrilix.common.bean.xyjb

/**
 * The "win a thousand" home, as chuangguan/userindex answers it. bmCgStatus: 1 sign-up, 2 in the
 * challenge, 3 and 4 the challenge is over; the client patches bmCgStatus and the bind flags
 * before the next reload. drawRule is the next withdraw step: num more levels for money yuan, or
 * routine_money yuan more to earn when money is 0.
 */
data class AnswerWinHomeBean(
    var bmCgStatus: Int? = 0,
    var bm_count: Int? = 0,
    var cgingInfo: CgingInfo? = CgingInfo(),
    var drawRule: DrawRule? = DrawRule(),
    var live: Live? = Live(),
    var bind_phone: Boolean? = false,
    var bind_wx: Boolean? = false,
    var bind_ali: Boolean? = false,
    var ctivity_rules_link: String? = ""
) {
    /** The running challenge: cgNum levels passed, remainingTime seconds left. */
    data class CgingInfo(
        var cgNum: Int? = 0,
        var remainingTime: Int? = 0
    )

    /**
     * money is text and defaults to "0", the case where routine_money gives the amount still to
     * earn.
     */
    data class DrawRule(
        var num: Int? = 0,
        var money: String? = "0",
        var routine_money: String? = ""
    )

    /**
     * lives defaults to 0, like the other counters of the home.
     */
    data class Live(
        var lives: Int? = 0
    )
}
