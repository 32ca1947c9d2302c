package unnamed

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetCallbacks

/**
 * The doubled-gold request that follows a doubling video (RewardVideoDispatcher, type 2000): the
 * reward with this did is paid once more.
 */
class GoldRequest(private val callback: DataCallback<GoldBean>) {
    fun request(userId: String?, did: String, taskId: String) {
        // A null userId is sent as an empty string rather than failing here.
        NetCallbacks().doubleGold(userId ?: "", did, taskId, object : NetCallbacks.ResultCallback<GoldBean> {
            override fun onSuccess(data: GoldBean?, status: Int, msg: String?) = callback.onSuccess(data, status)

            // Errors reach onFailure with the code, and serverError is dropped.
            override fun onError(serverError: Boolean, errCode: Int, errMsg: String) = callback.onFailure(errMsg, errCode)
        })
    }
}
