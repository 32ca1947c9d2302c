package unnamed

/**
 * What a withdraw page hears from WithdrawApi: a result with its status (the withdraw, the passed
 * captcha or the passed phone check), or why a request failed.
 */
interface WithdrawCallback<T> {
    /**
     * From WithdrawApi the result is never null, since each mapping returns an object.
     */
    fun onResult(result: T?, status: Int)

    fun onFail(message: String?, code: Int)
}
