package com.garrilix.common

/**
 * Values from the server's config that the sign-in and service pages read.
 */
object AppGlobals {
    /** The phone-verification service's business id. */
    @JvmField
    var yiDunBusinessId: String? = null

    /** The customer-service page. */
    @JvmField
    var kfUrl: String? = null

    /** The feedback page that the tool mode's sports page opens. */
    const val FEEDBACK_URL = "https://app-info.example/fankui/index.html"
}
