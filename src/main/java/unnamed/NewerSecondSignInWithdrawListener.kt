package unnamed

import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean

/** The answer to the new user's sign-in withdraw info of a day (NewerSecondSignInWithdrawInfoModel). */
interface NewerSecondSignInWithdrawListener {
    /**
     * bean is nullable, so check it before reading.
     */
    fun onNewerSecondSignInWithdrawInfo(bean: NewerSecondSignInWithdrawInfoBean?)

    fun onNewerSecondSignInWithdrawInfoFailed(errMsg: String)
}
