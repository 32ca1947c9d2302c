/*
 * Loads answer red packet data into one LiveData that wraps loading, success and error in
 * ApiResource, keeping data already shown across refreshes.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.AnswerRedPacketBean
import com.garrilix.common.network.ApiResource
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiResultCallback

class AnswerRedPacketViewModel : BaseViewModel() {

    private val _redPacketResult = MutableLiveData <ApiResource<AnswerRedPacketBean>>()
    val redPacketResult = _redPacketResult

    fun requestAnswerRedData() {
        //非刷新的时候，可以显示界面自带的loading框
        val liveValue = redPacketResult.value
        // On the first call the value is null, so loading(null) is posted; after a success, a
        // refresh skips loading and keeps the old data visible.
        if (liveValue?.data == null) {
            redPacketResult.value = ApiResource.loading(null)
        }
        RequestManager.get(this)
            .answerRedData(ApiResultCallback({
                redPacketResult.value = ApiResource.success(it)
            }, {
                val liveValue = redPacketResult.value
                // An error replaces the value only while no data is held; after an earlier success
                // the old data stays and the message is dropped.
                if (liveValue?.data == null) {
                    redPacketResult.value = ApiResource.error(it.errMsg)
                }
            }))
    }
}
