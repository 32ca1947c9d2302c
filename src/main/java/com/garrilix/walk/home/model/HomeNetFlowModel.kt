/*
 * Sends sign-in reward requests and forwards typed beans to a ModelListener, using currentType to
 * remember which request was started last. onSuccess passes a payload on only when both
 * currentType and the bean's class match one of the two request types. Any other combination, or a
 * null payload, produces no callback, and errors are reported under whatever currentType holds.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks
import unnamed.DebugLog
import unnamed.ModelListener

class HomeNetFlowModel(private val presenter: ModelListener<Any>) :
    NetCallbacks.ResultCallback<Any> {

    init {
        ModelRequestType.NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW.ordinal
        ModelRequestType.NEW_NET_FLOW_MODEL_EXCHANGE_GOLD.ordinal
    }

    private val signType = ModelRequestType.NEW_NET_FLOW_MODEL_SIGN.ordinal
    private val flowRewardType = ModelRequestType.NEW_NET_FLOW_MODEL_FLOW_REWARD.ordinal

    /**
     * Starts at 0 and is set by requestSign. Because both callbacks read this one field, a second
     * request started before the first replies changes how the first reply is labelled.
     */
    private var currentType = 0

    private val network = NetCallbacks()

    fun requestSign(uid: String?, refer_uid: String?) {
        network?.let {
            currentType = signType
            it.fetchSign(uid, refer_uid, this)
        }
    }

    override fun onSuccess(any: Any?, status: Int, msg: String) {
        if (any == null) {
            return
        }
        // Example: after requestSign, a SignRewardBean reaches the presenter with signType, while
        // a payload of any other class is dropped.
        if (currentType == signType && any is SignRewardBean) {
            presenter.onSuccess(any, signType)
        } else if (currentType == flowRewardType && any is FlowRewardBean) {
            presenter.onSuccess(any, flowRewardType)
        }
    }

    fun getSignType(): Int {
        return signType
    }

    override fun onError(b: Boolean, status: Int, errMsg: String) {
        DebugLog.error("HomeNetFlowModel", "serverError = $b errCode =  errMsg = $errMsg")
        // The type reported is whatever currentType holds when the error arrives, which is 0 if no
        // request has set it.
        presenter.onError(errMsg, currentType)
    }

    fun getFlowRewardType(): Int {
        return flowRewardType
    }

}
