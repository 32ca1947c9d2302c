package unnamed

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean

/** The answer to a new user's sign-in withdraw (NewerSignInWithdrawModel). */
interface NewerSignInWithdrawCallback {
    /**
     * Both arguments may be null.
     */
    fun onNewerSignInWithdrawResult(b: Boolean?, bean: NewerSignInWithdrawResultBean?)

    fun onNewerSignInWithdrawError(errMsg: String)
}
