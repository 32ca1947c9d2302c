package com.garrilix.common.bean.ccy

/**
 * chuangguan/answerPage: the idiom page's counters that change between puzzles: remove_red_num the
 * lucky packets left to open today, withdrawalLimit the yuan still to earn before a withdrawal, live
 * the energy.
 */
data class AnswerPageBean(
    var remove_red_num: Int = 0,
    var withdrawalLimit: String? = "0",
    var live: LiveBean? = null
)
