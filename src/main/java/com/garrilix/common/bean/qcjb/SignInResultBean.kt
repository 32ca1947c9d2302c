package com.garrilix.common.bean.qcjb

/**
 * Sign/cycgqd and chuangguan/signed; the body is read as Result.
 */
class SignInResultBean {
    /**
     * gold is what the sign-in gave.
     */
    data class Result(
        var gold: Int? = 0
    )
}
