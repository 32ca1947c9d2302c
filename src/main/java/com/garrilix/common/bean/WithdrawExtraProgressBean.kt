package com.garrilix.common.bean

/** One row of the extra-withdraw progress: its text and status (0 to do, 1 current, 2 done). */
class WithdrawExtraProgressBean {
    var text: String? = null
    /**
     * status starts at 0, so a row without one shows as to do.
     */
    var status: Int = 0
}
