package com.garrilix.common.bean.qcjb

/**
 * chuangguan/baoming, the challenge sign-up; the body is read as Result.
 */
class SignupActivityBean {
    /**
     * bm_is_success is "1" on success and "0" on failure, with msg then as the reason.
     */
    data class Result(
        var bm_is_success: String? = "0",
        var msg: String? = ""
    )
}
