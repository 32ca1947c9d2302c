package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean

/**
 * Hears a red packet's withdraw info, or why it could not be had.
 */
interface EnvelopeWithdrawInfoCallback {
    /**
     * info is nullable, so check it before reading.
     */
    fun onEnvelopeWithdrawInfo(info: EnvelopeWithdrawInfoBean?)

    fun onEnvelopeWithdrawInfoError(msg: String)
}
