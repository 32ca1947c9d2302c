package com.garrilix.common.bean.ccy

/**
 * chuangguan/lottery: a draw of the lucky wheel. jp_pos is the prize's slot (1 to 8), jp_str its
 * name, energy the energy it gives and is_double 1 when a video doubles it.
 */
data class AnswerLotteryResultBean(
    var jp_pos: Int = 0,
    var jp_str: String? = "",
    var is_double: Int = 0,
    var energy: Int = 0
)
