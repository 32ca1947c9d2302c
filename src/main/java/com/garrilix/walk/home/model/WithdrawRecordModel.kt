package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawBeanList
import com.garrilix.common.network.NetCallbacks
import unnamed.DataCallback

/**
 * One page of the user's withdraw records (Withdraw/records): passes the page's records with the
 * page count, or the failure message with its code, to the DataCallback.
 */
class WithdrawRecordModel(private val callback: DataCallback<List<WithdrawBeanList.WithdrawInfo>>) :
    NetCallbacks.ResultCallback<WithdrawBeanList> {

    private val network = NetCallbacks()

    /** page counts from 1. */
    fun load(uid: String?, page: String) {
        // The page is sent as text, so a caller converts its page number.
        network.loadWithdrawRecords(uid, page, this)
    }

    override fun onSuccess(data: WithdrawBeanList?, status: Int, msg: String?) {
        // A null answer gives the callback a null list and 0 pages. total_page fills the count
        // slot.
        callback.onSuccess(data?.list, data?.total_page ?: 0)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        callback.onFailure(errMsg, errCode)
    }
}
