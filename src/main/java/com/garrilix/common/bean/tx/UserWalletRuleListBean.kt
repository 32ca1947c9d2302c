package com.garrilix.common.bean.tx

/**
 * One withdraw rule of the wallet (Withdraw/cgtxymJxjb rule_list): withdraw_id, the amount (money,
 * yuan; max_tx_money the most it may be), the level it needs (level) and the player's (user_level),
 * describe its line, and withdraw_status: 1 level not reached, 2 can withdraw, 3 withdrawn, 4
 * failed (withdraw_error_msg says why), 5 transferring. The checks before it pays: is_verify_phone
 * (not 0: a phone check), is_verify_captcha with captcha_id and verify_mode (the captcha's mode),
 * jlsp_num (videos to watch first), is_big (a big one, reviewed). select and showGuide are the
 * page's own marks.
 */
class UserWalletRuleListBean {
    var withdraw_id: Int = 0
    var money: Double = 0.0
    /**
     * Text that defaults to "0", not empty, so it can be parsed without an empty-string check.
     */
    var max_tx_money: String? = "0"
    var level: Int = 0
    var user_level: Int = 0
    var describe: String? = ""
    /**
     * Starts at 1 (level not reached), not at 0 like the other Ints.
     */
    var withdraw_status: Int = 1
    var withdraw_error_msg: String? = ""
    /**
     * These JvmNames fix the names Java calls. Renaming the property does not rename them, and
     * changing them breaks Java calls.
     */
    @get:JvmName("getIs_verify_phone")
    @set:JvmName("setIs_verify_phone")
    var is_verify_phone: Int = 0

    @get:JvmName("isIs_verify_captcha")
    @set:JvmName("setIs_verify_captcha")
    var is_verify_captcha: Boolean = false
    var captcha_id: String? = ""
    var verify_mode: String? = ""
    var jlsp_num: Int = 0

    /**
     * Java sees isIs_big(), set by JvmName.
     */
    @get:JvmName("isIs_big")
    var is_big: Boolean = false
    var isSelect: Boolean = false
    var isShowGuide: Boolean = false
}
