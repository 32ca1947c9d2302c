package com.garrilix.common.bean

/**
 * Why a request failed: the server's status (or the HTTP code, or -1 with no answer) and its message.
 */
class RequestFailModel {
    /**
     * errCode starts at 0, so a code that was never set reads as 0, not -1.
     */
    var errCode: Int = 0
    var errMsg: String? = null
}
