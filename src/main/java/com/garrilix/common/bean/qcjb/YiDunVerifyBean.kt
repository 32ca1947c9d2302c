package com.garrilix.common.bean.qcjb

/**
 * Yidun/verify, the captcha check; the body is read as Result.
 */
class YiDunVerifyBean {
    /**
     * result is true when the check passed.
     */
    data class Result(
        var result: Boolean? = false
    )
}
