package unnamed

import com.garrilix.common.network.NetCallbacks
import com.garrilix.common.network.RequestParams

/** The sign-in reward popup's report (SignRewardViewModel). */
class RewardRepository : NetCallbacks() {

    /** Sign/reportSignReward: the sign-in reward popup was shown; the callback gets the answer, null on failure. */
    fun reportSignReward(callback: SingleResultCallback<Any>) {
        post("Sign/reportSignReward", RequestParams.emptyParams(), Any::class.java, object : ResultCallback<Any> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) = callback.onSuccess(data)
            // Errors also reach onSuccess with null, so callers can't tell a failure from an empty
            // answer.
            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) = callback.onSuccess(null)
        })
    }
}
