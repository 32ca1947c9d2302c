package unnamed

import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks

/**
 * 绑定账户: submits the account the user verified (Yidun/submitVerify) and reports the answer to
 * the presenter under requestType.
 */
class AccountModel(private val presenter: ModelPresenter<Any>) : NetCallbacks.ResultCallback<Any> {
    /**
     * The presenter tells answers apart by this number, the enum entry's ordinal.
     */
    val requestType = ModelRequestType.NEW_USER_AUTH_MODEL.ordinal
    private val network = NetCallbacks()

    fun bindAccount(uid: String?, account: String?, name: String?) {
        // submitVerify takes name before account, unlike this method.
        network.submitVerify(uid, name, account, this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        presenter.onRequestSuccess(data, requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        // Only errMsg reaches the presenter; serverError and errCode are not passed on.
        presenter.onRequestFailed(errMsg, requestType)
    }
}
