package unnamed

import com.garrilix.common.app.AppManager
import com.garrilix.walk.home.presenter.BindWxPresenter

/**
 * Turns a WeChat sign-in code into the WeChat user: BindWxPresenter asks WeChat's API for the
 * access token and the user's profile, on behalf of the activity on top, and tells [listener].
 */
class WechatLoginHelper(private val listener: AlipayLoginListener) {

    fun login(code: String?) {
        // A null or empty code fails at once with "no code", and no request is made.
        if (code.isNullOrEmpty()) {
            listener.onWechatLoginFailed("no code")
            return
        }
        // The activity is whichever one is on top at the moment login is called.
        BindWxPresenter(AppManager.getInstance().topActivity, listener).getAccessToken(code)
    }
}
