/*
 * Holds nullable, defaulted result fields; money is a Double here, and payType defaults to 2.
 */
package com.garrilix.common.bean.xyjb

data class EnvelopeWithdrawResultBean(
    var wechat_account : String? = "",
    var contact_tips: Int? = 0,
    var money: Double? = 0.0,
    var payType: Int? = 2,
    var is_big: Boolean? = false,
    var account_name:String? = ""
)
