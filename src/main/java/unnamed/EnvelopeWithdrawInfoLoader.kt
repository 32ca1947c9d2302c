/*
 * Fetches envelope withdraw info through RequestManager and passes it to one
 * EnvelopeWithdrawInfoCallback. The class is itself the result callback, so success forwards the
 * bean, which may be null, and failure forwards only the error message.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean

class EnvelopeWithdrawInfoLoader(private var listener: EnvelopeWithdrawInfoCallback) : RequestManager.ResultCallback<EnvelopeWithdrawInfoBean> {

    private val tag = EnvelopeWithdrawInfoLoader::class.java.simpleName


    private var loader = RequestManager()

    override fun onSuccess(data: EnvelopeWithdrawInfoBean?, status: Int, msg: String?) {
        DebugLog.error(tag, "status = $status msg = $msg")
        listener.onEnvelopeWithdrawInfo(data)
    }

    fun fetchWithdrawInfo(hongbao_id: String) {
        loader.loadEnvelopeWithdrawInfo(hongbao_id, this)
    }

    override fun onResult(serverError: Boolean, errCode: Int, errMsg: String) {
        // The listener is told before the log line runs; serverError and errCode reach only the
        // log.
        listener.onEnvelopeWithdrawInfoError(errMsg)
        DebugLog.error(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

}
