package com.garrilix.common.bean.tx

/**
 * One extra-reward withdrawal (额外奖励): watch needNum videos (finishNum done, remain_num left) to
 * withdraw money (yuan) under withdrawId. The verify and bind flags say what the payout still
 * needs.
 */
data class EwjlBean(
    var withdrawId: String? = "",
    var title: String? = "",
    var icon: String? = "",
    var money: Float? = 0f,
    var type: String? = "",
    var needNum: Int? = 0,
    var finishNum: Int? = 0,
    var remain_num: Int? = 0,
    var isVerifyCaptcha: Boolean? = false,
    var isVerifyPhone: Boolean? = false,
    var captchaId: String? = "",
    var verifyMode: String? = "",
    var bind_zfb: Boolean? = false,
    var bind_wx: Boolean? = false
)
