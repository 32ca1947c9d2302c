package com.garrilix.common.event

import com.garrilix.common.bean.walk.WithdrawResult

/** The answer of a withdraw: the result on success, the server's message on failure. */
class WithdrawResultEvent {
    var withdrawResult: WithdrawResult? = null
    var result = false
    /**
     * Empty rather than null by default, so it can be shown without a null check.
     */
    var message: String = ""
}
