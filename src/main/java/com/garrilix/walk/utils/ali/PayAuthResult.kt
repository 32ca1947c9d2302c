package com.garrilix.walk.utils.ali

/**
 * The Alipay SDK's answer to an authorization (AuthTask.authV2): resultStatus ("9000" done), and
 * in result the fields result_code ("200" granted), auth_code, alipay_open_id and user_id.
 * [showAuthCode] keeps the auth code, which the bind needs.
 */
class PayAuthResult(rawResult: Map<String, String>?, showAuthCode: Boolean) {
    var resultStatus: String? = null
    var resultCode: String? = null
    var authCode: String? = null
    var alipayOpenId: String? = null
    var user_id: String? = null

    init {
        resultStatus = rawResult?.get("resultStatus")
        // result is an &-joined list of key=value pairs, e.g. "result_code=200&auth_code=X" gives
        // resultCode "200" and authCode "X".
        rawResult?.get("result")?.split("&")?.forEach { pair ->
            val key = pair.substringBefore('=')
            // A pair without '=' gets an empty value; only the first '=' splits, so a value keeps
            // any later ones.
            val value = pair.substringAfter('=', "")
            when (key) {
                "result_code" -> resultCode = value
                "auth_code" -> if (showAuthCode) authCode = value
                "alipay_open_id" -> alipayOpenId = value
                "user_id" -> user_id = value
            }
        }
    }

    /**
     * The auth code is left out of this text.
     */
    override fun toString(): String =
        "resultStatus={$resultStatus};resultCode={$resultCode};alipayOpenId={$alipayOpenId};user_id={$user_id}"
}
