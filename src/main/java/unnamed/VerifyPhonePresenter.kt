package unnamed

import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks

/**
 * The phone check of a withdraw: the NetEase one-click check's token and access code go to the
 * server (Yidun/oneclick), which binds that phone; the presenter hears the result under
 * verifyPhoneRequestType.
 */
class VerifyPhonePresenter(private val presenter: ModelPresenter<Any>) : NetCallbacks.ResultCallback<Any> {

    /**
     * The ordinal tags the results, so reordering ModelRequestType changes this value.
     */
    val verifyPhoneRequestType = ModelRequestType.VERIFY_PHONE_MODEL.ordinal

    private val network = NetCallbacks()

    fun verifyPhone(uid: String?, token: String?, accessToken: String?) {
        // A null token or access code goes as an empty string; uid is passed as it is.
        network.oneClickVerify(uid, token ?: "", accessToken ?: "", this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        // The reply's data is not read: success always hands over an empty YIDunAuthBean.
        presenter.onRequestSuccess(YIDunAuthBean(), verifyPhoneRequestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        presenter.onRequestFailed(errMsg, verifyPhoneRequestType)
    }
}
