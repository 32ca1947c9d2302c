/*
 * Makes the host fragment visible again once the request ends, whether it succeeded or failed.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.BaseRequestModel
import unnamed.DataCallback

//首页随机提现请求结束后的callback
class RandomTxDataCallback(private val fragment: NewHomeStepFragment) : DataCallback<BaseRequestModel> {

    override fun onSuccess(data: BaseRequestModel, type: Int) {
        fragment.setVisibleState(true)
    }

    /**
     * Failure takes the same path as success.
     */
    override fun onFailure(e: String?, errCode: Int) {
        fragment.setVisibleState(true)
    }
}
