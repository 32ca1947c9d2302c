package com.common.withdraw.tixian

/**
 * 额外提现的提现信息（页面填写后交给 WithdrawBaseViewModel.withdraw）
 */
class WithdrawInfoBean2 {
    var withdrawId: String = ""
    var captchaId: String = ""
    var isVerifyCaptcha: Boolean = false
    var isVerifyPhone: Boolean = false
    /**
     * The amount is sent as its toString, so 0.3f goes out as "0.3".
     */
    var money: Float = 0f
    var userMoney: Float = 0f
    var type: String = ""
    var verifyMode: String = ""
    var isBindZfb: Boolean = false
    var isBindWx: Boolean = false
    /** 提现类型，1.红包 2. atm提现 */
    var txType: Int = 0
    /**
     * Filled in from the server result after a successful withdrawal.
     */
    var isBig: Boolean = false
    var isLastTx: Boolean = false
    var tips: String = ""
    var bigSuccessBtn: String? = null
}
