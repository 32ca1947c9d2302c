package unnamed

import com.garrilix.common.bean.RequestFailModel

/**
 * What to do with a request's result: onSuccess gets the result, onFail why it failed.
 */
class ApiResultCallback<T>(
    val onSuccess: (T?) -> Unit,
    val onFail: (RequestFailModel) -> Unit = {}
)
