package unnamed

import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.NetCallbacks

/**
 * Binds a WeChat user to the app's user on the server (Users/bindwx) and reports the status.
 */
class WechatBindModel(private val listener: StatusCallback) : NetCallbacks.ResultCallback<Any> {
    private val tag = WechatBindModel::class.java.simpleName

    /**
     * This model is its own network callback, so every bind answers the same listener.
     */
    private val network = NetCallbacks()

    fun bind(uid: String?, bean: WechatBean) {
        network.bindWechat(uid, bean, this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        // Both outcomes are logged at error level, success included.
        DebugLog.error(tag, "status = $status msg = $msg")
        // The answer's data is not passed on, only the status and message.
        listener.onSuccess(status, msg)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        DebugLog.error(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
        listener.onFail(errCode, errMsg)
    }
}
