package unnamed

/**
 * What a page hears from an Alipay authorization (ZfbAuthPresenter): the account is bound, or why
 * it failed.
 */
interface AdLoadCallback {
    fun onAlipayLoginSuccess()

    /**
     * error is the reason as a message and may be null.
     */
    fun onAlipayLoginFailed(error: String?)
}
