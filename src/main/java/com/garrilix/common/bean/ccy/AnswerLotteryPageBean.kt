package com.garrilix.common.bean.ccy

/**
 * chuangguan/lotteryPage: the quiz's lucky wheel. cj_surplus_count is the draws left today, cd_time
 * the seconds until the next draw is allowed (0 now), is_not_skip_ad whether the draw's video may
 * not be skipped.
 */
data class AnswerLotteryPageBean(
    var cj_surplus_count: Int = 0,
    var cd_time: Int = 0,
    var is_not_skip_ad: Boolean = false
)
