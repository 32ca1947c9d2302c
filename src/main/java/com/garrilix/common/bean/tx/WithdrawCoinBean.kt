package com.garrilix.common.bean.tx

import com.google.gson.annotations.SerializedName

/**
 * Gold/randomCoin: the gold just given (gold) with the dialog's texts, the user's gold and money
 * after it, jindu_num, the progress in percent toward the next withdrawal, and whether the
 * random coins of the day are used up (is_finish).
 */
data class WithdrawCoinBean(
    var gold: Int = 0,
    var btn_text: String? = "",
    var reward_text: String? = "",
    var jiaobiao_text: String? = "",
    @SerializedName("user_gold")
    var userGold: Int = 0,
    @SerializedName("user_money")
    var userMoney: String? = "0.00",
    var jindu_num: Int = 0,
    var detx_text: String? = "",
    @SerializedName("is_finish")
    var isFinish: Boolean? = false
)
