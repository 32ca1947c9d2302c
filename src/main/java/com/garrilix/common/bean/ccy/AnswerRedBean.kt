package com.garrilix.common.bean.ccy

/**
 * One packet of the idiom result panel's open-red grid: index, its place (what opening it sends),
 * and status, 1 while it can be opened and 0 once opened.
 */
data class AnswerRedBean(
    var index: Int = 0,
    var status: Int = 1
)
