package com.garrilix.common.bean.tx

/**
 * Withdraw/userInfo, the withdraw page: the balance (money, yuan), the amounts on offer and what
 * the payout needs. status "2" means withdrawing is closed for the user; captchaVerifyOut that
 * today's captcha attempts are used up. refreshType is set on the client to tell the requests
 * apart.
 */
data class WithdrawUserInfo(
    var uname: String? = "",
    var money: Double? = 0.0,
    var status: String? = "1",
    var bindWx: Boolean? = false,
    var bindZfb: Boolean? = false,
    var yundong_red_remain: Int? = 0,
    var captchaVerifyOut: Boolean? = false,
    var captchaVerifyOutText: String? = "",
    var yzsm: String? = "",
    var txguizeUrl: String? = "",
    var withdrawNoteRules: MutableList<WithdrawNoteRuleBean>? = null,
    var refreshType: String? = ""
)
