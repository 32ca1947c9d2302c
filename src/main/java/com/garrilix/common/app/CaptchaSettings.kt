package com.garrilix.common.app

/** The NetEase captcha's switches: on while a withdraw check runs, debug for the test service. */
class CaptchaSettings {
    /**
     * Off until setEnabled(true). The getter only reports the last value stored.
     */
    private var enabled = false
    var isDebug = false

    fun setEnabled(on: Boolean) {
        enabled = on
    }

    fun isEnabled(): Boolean = enabled
}
