package com.garrilix.common.bean.tx

/**
 * One amount of the withdraw page. type "random" is the video-unlocked amount: jhjiesuo true while
 * it is still locked, qdjiesuo true once sign-in unlocked it; jine_text and gq_text are its
 * labels. needVideo videos a day unlock the amount, dayVideo of them watched today. money is yuan.
 * isVerifyPhone is 1 while the payout still needs the phone check, 0 once it is done. isSelect is
 * the client's selection.
 */
data class WithdrawNoteRuleBean(
    var withdrawId: String? = "",
    var type: String? = "",
    var money: Double? = 0.0,
    var jine_text: String? = "",
    var gq_text: String? = "",
    var descText: String? = "",
    var jhjiesuo: Boolean? = false,
    var qdjiesuo: Boolean? = false,
    var needVideo: Int? = 0,
    var dayVideo: Int? = 0,
    var isBig: Boolean? = false,
    var isVerifyCaptcha: Boolean? = false,
    var isVerifyPhone: Int? = 0,
    var captchaId: String? = "",
    var verifyMode: String? = "",
    var isSelect: Boolean = false
)
