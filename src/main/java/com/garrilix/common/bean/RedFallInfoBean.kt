package com.garrilix.common.bean

/**
 * Redrain/fallInfo and Redrain/consume: one rain. oneGolds is the gold of one envelope tapped and
 * maximumAvailable the most gold this rain can give; isType 1 makes the envelopes fall by
 * themselves (the guided first rain). txInfo is how the rain money would be paid out now.
 */
data class RedFallInfoBean(
    var isType: Int? = 0,
    var oneGolds: Int? = 0,
    var maximumAvailable: Int? = 0,
    var txInfo: RedWithdrawInfoBean? = null
)
