package com.garrilix.common.bean.tx

/**
 * Withdraw/cycgtx, a withdraw done: the yuan (money), prepay "1" when a video is wanted first, risk
 * (2: the account is held, risk_tips says why), is_big (under review), the texts of the result
 * dialog (withdraw_tips, withdraw_tips2, detx_btn_text), contact_tips (1: the withdraw is
 * submitted, shown as success) and its page (waiter_url).
 */
class UserWithdrawResultBean {
    /**
     * Defaults to "0", not empty, so it parses as a number even when unset.
     */
    var money: String? = "0"
    var prepay: String? = ""
    /**
     * risk and contact_tips start at 0, so an absent value means neither held nor submitted.
     */
    var risk: Int = 0
    var risk_tips: String? = ""

    /**
     * JvmName makes the Java getter isIs_big().
     */
    @get:JvmName("isIs_big")
    var is_big: Boolean = false
    var withdraw_tips: String? = ""
    var withdraw_tips2: String? = ""
    var detx_btn_text: String? = ""
    var contact_tips: Int = 0
    var waiter_url: String? = ""
}
