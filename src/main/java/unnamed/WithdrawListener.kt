package unnamed

import com.garrilix.common.bean.walk.WithdrawResult

/** The answer to a withdraw request (WithdrawRequestModel). */
interface WithdrawListener {
    fun onWithdrawSuccess(result: WithdrawResult?)

    /**
     * errMsg is non-null, so implementations need no null check.
     */
    fun onWithdrawFailed(errMsg: String)
}
