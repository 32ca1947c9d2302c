package com.garrilix.common.bean.qcjb

/**
 * Withdraw/cycgtx; the body is read as Result.
 */
class WithdrawResultBean {
    /**
     * money is yuan as text. A big withdrawal (is_big) waits for review and shows
     * detx_btn_text; otherwise withdraw_tips_title and withdraw_tips are shown, which may hold
     * HTML. withdraw_tips2 is the note under the amount; waiter_url the customer-service page.
     */
    data class Result(
        var money: String? = "",
        var is_big: Boolean? = false,
        var withdraw_tips_title: String? = "",
        var withdraw_tips: String? = "",
        var withdraw_tips2: String? = "",
        var detx_btn_text: String? = "",
        var waiter_url: String? = ""
    )
}
