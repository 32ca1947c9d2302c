package unnamed

import android.app.Activity
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetCallbacks

/**
 * The withdraw requests of a withdraw page: the withdraw itself, the captcha's check and the
 * one-click phone check. Each answer goes to the callback's onResult (a WithdrawResult, a
 * YiDunVerifyBean or a YIDunAuthBean) or onFail.
 */
class WithdrawApi(private val activity: Activity, private val callback: WithdrawCallback<Any>) {

    private val network = NetCallbacks()

    /**
     * Answers that come after the page is finishing or destroyed are dropped: neither onResult nor
     * onFail is called.
     */
    private fun isActivityGone(): Boolean = activity.isFinishing || activity.isDestroyed

    /**
     * toResult turns the answer's data, which may be null, into what onResult receives.
     */
    private fun <T> answer(toResult: (T?) -> Any): NetCallbacks.ResultCallback<T> =
        object : NetCallbacks.ResultCallback<T> {
            override fun onSuccess(data: T?, status: Int, msg: String?) {
                if (isActivityGone()) return
                callback.onResult(toResult(data), status)
            }

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                if (isActivityGone()) return
                // A null errMsg is replaced by a fixed retry-on-network-failure message.
                callback.onFail(errMsg ?: "网络连接失败，请重试...", errCode)
            }
        }

    fun submitWithdraw(money: String, withdraw_id: String, type: String, prepay: String, pay_type: String) {
        // NetCallbacks takes these in its own order: pay type, prepay, an empty string, money, id
        // and type.
        network.withdraw(pay_type, prepay, "", money, withdraw_id, type,
            answer<WithdrawResult> { it ?: WithdrawResult() })
    }

    /** The captcha passed on the phone: the server checks its validate for captchaId. */
    fun submitCaptcha(validate: String, captchaId: String?) {
        // The answer's data is not used: onResult gets a new YiDunVerifyBean, and the status
        // carries the outcome.
        network.verifyCaptcha(UserManager.getInstance().userId, validate, captchaId,
            answer<Any> { YiDunVerifyBean() })
    }

    /** The captcha gave no validate: the withdraw stops with the reason. */
    fun onCaptchaFailed() {
        // No request is made, and unlike the network answers this one is not checked against a
        // finished page.
        callback.onFail("验证失败，请重试", -1)
    }

    /** NetEase's one-click check gave the phone's token and access code: the server binds that phone. */
    fun submitToken(token: String, accessToken: String) {
        network.oneClickVerify(UserManager.getInstance().userId, token, accessToken,
            answer<Any> { YIDunAuthBean() })
    }
}
