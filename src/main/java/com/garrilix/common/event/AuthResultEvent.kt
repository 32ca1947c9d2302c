package com.garrilix.common.event

/**
 * The Alipay account an authorization gave: its user id, open id and the auth code to bind it with.
 */
class AuthResultEvent {
    /**
     * All three start null and stay null unless set; check each one before binding.
     */
    var userId: String? = null
    var alipayOpenId: String? = null
    var authCode: String? = null
}
