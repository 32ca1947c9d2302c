/*
 * Receives a take-red-packet result: bean on success, message on failure.
 */
package unnamed

import com.garrilix.common.bean.xyjb.TakeRedPacketBean

interface TakeRedPacketListener {

    fun onSuccess(data: TakeRedPacketBean?)

    fun onError(errMsg: String?)
}
