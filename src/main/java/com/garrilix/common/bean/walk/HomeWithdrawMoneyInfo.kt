package com.garrilix.common.bean.walk

import com.google.gson.annotations.SerializedName

/** The home's withdraw money info (Withdraw/withdrawMoney). */
class HomeWithdrawMoneyInfo {
    /** The user's money in yuan. */
    var money: Double = 0.0

    /** The channel of the zero-threshold withdraw, chosen by the app: 1 WeChat, 2 Alipay. */
    var txType: Int = 0

    /** Whether WeChat / Alipay are bound, and which checks the withdraw still needs. */
    @SerializedName("bind_wx")
    var isBind_wx: Boolean = false

    /**
     * Each key from here on is mapped with SerializedName because Gson would otherwise look for
     * the is-prefixed property names.
     */
    @SerializedName("bind_ali")
    var isBind_ali: Boolean = false

    @SerializedName("is_verify_captcha")
    var isIs_verify_captcha: Boolean = false

    @SerializedName("is_verify_phone")
    var isIs_verify_phone: Boolean = false

    /** The NetEase captcha's id and mode for the captcha check. */
    var captcha_id: String? = null

    /**
     * Both stay null when the server sends no captcha data.
     */
    var verify_mode: String? = null
}
