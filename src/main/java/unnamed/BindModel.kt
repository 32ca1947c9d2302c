package unnamed

import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.network.NetCallbacks
import com.garrilix.walk.home.presenter.WithdrawPresenter

/**
 * Binds the phone number of NetEase's one-click check to the user (Yidun/oneclick with the check's
 * token and access code). The presenter hears the result under code 211, or the failure.
 */
class BindModel(private val presenter: WithdrawPresenter) : NetCallbacks.ResultCallback<Any> {

    private val network = NetCallbacks()

    fun bind(uid: String?, token: String, accessToken: String) {
        network.oneClickVerify(uid, token, accessToken, this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        // The response data is not read. An empty YIDunAuthBean under code 211 tells the presenter
        // the bind succeeded.
        presenter.onAuthResult(YIDunAuthBean(), 211)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        // serverError is dropped.
        presenter.onFailure(errMsg, errCode)
    }
}
