/*
 * Holds account-binding flags, a money string defaulting to "0.00" and nested rules, all nullable
 * with defaults.
 */
package com.garrilix.common.bean.xyjb

data class EnvelopeWithdrawInfoBean(
    var bind_zfb : Boolean? = false,
    var bind_wx : Boolean? = false,
    var money: String? = "0.00",
    var tixian_gui_ze : Tixian_gui_ze? = Tixian_gui_ze() //提现规则
){
    /**
     * Every field has a default, so the outer default Tixian_gui_ze() needs no arguments.
     */
    data class Tixian_gui_ze(
        var is_verify_phone : Boolean? = false,//是否验证手机
        var is_verify_captcha : Boolean? = false,
        var verify_mode : String? = "",
        var captcha_id : String?= "",
        var type: String? = "",
        var pay_type: Int? = 2
    )
}
