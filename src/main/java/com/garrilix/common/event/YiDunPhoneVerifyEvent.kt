package com.garrilix.common.event

/** The answer of the phone (account) verification: passed or not, with the server's message. */
class YiDunPhoneVerifyEvent(val result: Boolean) {
    /**
     * Starts empty, not null, and is set after construction when the server sends one.
     */
    var message: String = ""
}
