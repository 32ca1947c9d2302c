package com.garrilix.common.bean.tx

/**
 * Withdraw/cgtxymJxjb, the wallet: the balance (money, yuan), the normal and the level withdraws,
 * withdraw_rule (the next level target: its line, the yuan and the levels still missing),
 * qianyuan_data, whether WeChat and Alipay are bound, the captcha lockout (captcha_verify_out with
 * its text), status (2: the account needs a phone check first), the texts of the verify dialogs
 * (zysm, yzsm) and the rules page (withdraw_rule_url).
 */
class UserWalletBean {
    /**
     * A Double in yuan. Format it before showing, since a raw Double prints as 1.5 rather than
     * 1.50.
     */
    var money: Double = 0.0
    var normal_withdraw: UserWalletItemBean? = null
    var level_withdraw: UserWalletItemBean? = null
    var withdraw_rule: BottomRuleBean? = null
    var qianyuan_data: Qianyuan_data? = null

    /**
     * JvmName gives Java the isBind_wx() getter in place of the default getBind_wx(). Changing it
     * breaks Java callers that use that name.
     */
    @get:JvmName("isBind_wx")
    var bind_wx: Boolean = false

    @get:JvmName("isBind_zfb")
    var bind_zfb: Boolean = false

    /**
     * Same JvmName rule as bind_wx: Java sees isCaptcha_verify_out().
     */
    @get:JvmName("isCaptcha_verify_out")
    var captcha_verify_out: Boolean = false
    var captcha_verify_out_text: String? = ""
    /**
     * 0 by default, so only 2 asks for the phone check.
     */
    var status: Int = 0
    var zysm: String? = ""
    var yzsm: String? = ""
    var withdraw_rule_url: String? = ""

    /** The next level target: msg its line, cashMoney the yuan, distanceGk the levels still to pass. */
    class BottomRuleBean {
        var msg: String? = ""
        var cashMoney: Double = 0.0
        var distanceGk: Double = 0.0
    }
}
