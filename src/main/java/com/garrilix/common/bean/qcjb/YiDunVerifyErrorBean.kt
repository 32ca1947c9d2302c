package com.garrilix.common.bean.qcjb

/**
 * Yidun/errRecord, a failed captcha reported; the body is read as Result.
 */
class YiDunVerifyErrorBean {
    /**
     * captcha_verify_out is true when no more tries are left today, with
     * captcha_verify_out_text as the text to show.
     */
    data class Result(
        var captcha_verify_out: Boolean? = false,
        var captcha_verify_out_text: String? = ""
    )
}
