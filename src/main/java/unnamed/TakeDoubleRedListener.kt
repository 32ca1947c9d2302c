package unnamed

import com.garrilix.common.bean.xyjb.TakeDoubleRedBean

/** The answer to doubling the new user's red packet (TakeDoubleRedModel). */
interface TakeDoubleRedListener {
    /**
     * The bean may be null even on success.
     */
    fun onTakeDoubleRedSuccess(bean: TakeDoubleRedBean?)

    fun onTakeDoubleRedFailed(errMsg: String)
}
