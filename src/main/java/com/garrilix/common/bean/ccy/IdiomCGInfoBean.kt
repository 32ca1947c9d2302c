package com.garrilix.common.bean.ccy

/**
 * The challenge around the puzzle. cgNum levels passed, distanceGk more to earn cashMoney yuan;
 * remainingTime the challenge's seconds left. fastNum fast passes left; partTime (of partTimeMax)
 * the seconds the fast pass is still locked. cj_surplus_count lottery draws left, cj_cd_time their
 * cooldown; sjjsb_time the seconds the life regeneration runs doubled. isSign: -1 hidden, 0 not
 * signed today, 1 signed. is_disable with disable_msg greys the board. gkList the levels around
 * the current one. The seconds are counted down by the client.
 */
data class IdiomCGInfoBean(
    var cgNum: Int = 0,
    var distanceGk: Int = 0,
    var cashMoney: String? = "0",
    var remainingTime: Int = 0,
    var fastNum: Int = 0,
    var partTime: Int = 0,
    var partTimeMax: Int = 0,
    var cj_surplus_count: Int = 0,
    var cj_cd_time: Int = 0,
    var sjjsb_time: Int = 0,
    var isSign: Int = -1,
    var is_disable: Boolean? = false,
    var disable_msg: String? = "",
    var adReward: AdReward? = AdReward(),
    var gkList: List<IdiomLevel>? = null
) {
    /**
     * Skipping a level by video: cgLookSkipDayNum skips left today, cgLookSkipCd the seconds until
     * the next one, gqNum the levels one skip passes.
     */
    data class AdReward(
        var cgLookSkipDayNum: Int = 0,
        var cgLookSkipCd: Int = 0,
        var gqNum: Int = 1
    )

    /**
     * One level of the level strip. gkStatus: 0 ahead, 1 passed, 2 the current level, 3 "more".
     * withdraMsg is set on levels that unlock a withdrawal of higMoney yuan; currentGk is set on
     * the client to the current level.
     */
    data class IdiomLevel(
        var gkNum: Int = 0,
        var gkStatus: Int = 0,
        var withdraMsg: String? = null,
        var higMoney: String? = null,
        var currentGk: Int = 0
    )
}
