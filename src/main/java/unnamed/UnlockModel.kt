package unnamed

import com.garrilix.common.network.NetCallbacks

/**
 * Unlocks one withdraw amount of the user (Withdraw/unlock with its unlock id) and passes the
 * answer, or the failure, to the DataCallback. Only WithdrawPresenter.requestUnlock uses it, which
 * nothing in this version calls.
 */
class UnlockModel(private val callback: DataCallback<Any>) : NetCallbacks.ResultCallback<Any> {

    private val network = NetCallbacks()

    fun unlock(uid: String?, unlockId: String?) {
        // A null uid or unlock id goes as an empty string in the JSON body.
        network.sendRequest("Withdraw/unlock", "{\"uid\":\"${uid ?: ""}\",\"unlock_id\":\"${unlockId ?: ""}\"}", "POST", this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        // The server's msg is not passed on; only data and status reach the callback.
        callback.onSuccess(data, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        // serverError is dropped, so both kinds of failure reach onFailure alike.
        callback.onFailure(errMsg, errCode)
    }
}
