package unnamed

/**
 * What to do with a request's result; a failed request gives null.
 */
class SingleResultCallback<T>(val onSuccess: (T?) -> Unit)
