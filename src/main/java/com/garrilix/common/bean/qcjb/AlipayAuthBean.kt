package com.garrilix.common.bean.qcjb

/**
 * AliPay/authStr for the quiz screens; the body is read as Result.
 */
class AlipayAuthBean {
    /**
     * auth_str is handed to the Alipay SDK as is.
     */
    data class Result(
        var auth_str: String? = ""
    )
}
