package com.garrilix.common.bean.walk

/**
 * Withdraw/cycgtx as the walk module reads it. payType, txType and showCalendarRemind are set by
 * the app after the answer (the channel chosen and whether the success dialog offers the
 * calendar reminder); the rest comes from the server.
 */
class WithdrawResult {
    var id: Int = 0
    var money: String? = null
    var withdraw_id: Int = 0
    var is_big: Boolean = false
    var withdraw_tips_title: String? = null
    var withdraw_tips: String? = null
    var withdraw_tips2: String? = null
    var prepay: String? = null
    var detx_btn_text: String? = null
    var waiter_url: String? = null
    var user_money: String? = null
    var gold: Int = 0
    var status: Int = 0
    var status_text: String? = null
    /**
     * pay_type is the server's text; payType below is the app's int, set after the answer.
     */
    var pay_type: String? = null
    var payType: Int = 0
    var txType: Int = 0
    var showCalendarRemind: Boolean = false
    /** 0: no risk; otherwise the success dialog shows riskTips. */
    var risk: Int = 0
    var riskTips: String? = null

    /**
     * Java-style getter next to the property; both read the same field.
     */
    fun isShowCalendarRemind(): Boolean = showCalendarRemind
}
