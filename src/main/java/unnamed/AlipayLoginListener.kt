package unnamed

import com.garrilix.common.bean.tx.WechatBean

/**
 * What a page hears from a WeChat login (BindWxPresenter): the bound WeChat user, or why it failed.
 */
interface AlipayLoginListener {
    fun onWechatLoginSuccess(bean: WechatBean?)

    /**
     * error is the reason as a message and may be null.
     */
    fun onWechatLoginFailed(error: String?)
}
