package unnamed

import com.garrilix.common.bean.GoldBean

/**
 * The doubled-gold request that follows a doubling video (RewardVideoDispatcher, type 2000). The
 * server path of this request is not known and the stand-in server has none, so it answers with a
 * failure at once; the dispatcher then gives its caller the network-error message.
 */
class GoldRequest(private val callback: DataCallback<GoldBean>) {
    fun request(userId: String?, did: String, taskId: String) {
        callback.onFailure("doubled-gold request unavailable", -1)
    }
}
