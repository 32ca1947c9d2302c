package com.garrilix.common.bean.reward

/** One user who took from the red packet, as the result page's list shows it: the name and the money taken. */
class UserRedBean {
    /**
     * Both start null, so a row must cope with a missing name or money.
     */
    var nickname: String? = null
    var money: String? = null
}
