package unnamed

/** A model's result or error, tagged with the model's request type. */
interface ModelListener<T> {
    /**
     * requestType tells which request answered when one listener hears several.
     */
    fun onSuccess(data: T?, requestType: Int)

    fun onError(errMsg: String?, requestType: Int)
}
