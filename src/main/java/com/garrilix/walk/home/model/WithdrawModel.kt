package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks
import unnamed.ModelPresenter

//提现: money to the pay type (Withdraw/cycgtx), reported to the presenter under requestType
class WithdrawModel(private val presenter: ModelPresenter<Any>) :
    NetCallbacks.ResultCallback<WithdrawResult> {
    /**
     * Both callbacks report this ordinal, so reordering ModelRequestType changes what the
     * presenter sees.
     */
    val requestType = ModelRequestType.NEW_TI_XIAN_MODEL.ordinal
    private val network = NetCallbacks()

    fun withdraw(uid: String?, money: String?, type: String?) {
        // The pay type goes first and the money fourth. Every other withdraw field goes out empty.
        network.withdraw(type, "", "", money, "", "", this)
    }

    override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
        // The answer arrives already typed and may be null.
        presenter.onRequestSuccess(data, requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        presenter.onRequestFailed(errMsg, requestType)
    }
}
