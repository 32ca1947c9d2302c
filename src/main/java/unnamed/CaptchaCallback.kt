package unnamed

import com.garrilix.common.bean.GoldBean

/** The answer to a gold request: the gold with a message, or an error message; either may be left out. */
interface CaptchaCallback {
    /**
     * goldBean and message may each be null.
     */
    fun onGoldResult(goldBean: GoldBean?, message: String?) {}

    fun onGoldError(errMsg: String?) {}
}
