package unnamed

/** What a home model hands its results to, tagged with the model's request type. */
interface ModelPresenter<T> {
    /**
     * data may be null; requestType names the request that ended.
     */
    fun onRequestSuccess(data: T?, requestType: Int)

    fun onRequestFailed(errMsg: String?, requestType: Int)
}
