package com.garrilix.common.bean.ccy

/**
 * chuangguan/userInfo: the quiz player's energy now.
 */
data class AnswerUserInfoBean(
    var live: LiveBean = LiveBean()
)
