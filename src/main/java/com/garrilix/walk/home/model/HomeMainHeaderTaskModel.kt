/*
 * Fetches a user's header task list and hands it to a ModelPresenter, tagged with requestType.
 * requestHeaderTasks starts the request with this object as the callback. onSuccess turns the
 * untyped result into MainBatteryHeaderTaskBeanList and reports its list, or an empty list if
 * anything is missing, so the presenter never gets null. onError reports the message as a failure.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks
import unnamed.DebugLog
import unnamed.ModelPresenter

class HomeMainHeaderTaskModel(mHomeStepPresenter: ModelPresenter<Any>) :
    NetCallbacks.ResultCallback<Any> {
    private val presenter: ModelPresenter<Any> = mHomeStepPresenter
    /**
     * Enum ordinal sent with every result, so the presenter can tell this model's responses apart.
     */
    val requestType = ModelRequestType.NEW_HEADER_TASK_MODEL_DATA.ordinal

    private val requestHelper = NetCallbacks()

    fun requestHeaderTasks(uid: String) {
        // An empty uid sends no request, and the presenter gets no callback at all.
        if (TextUtils.isEmpty(uid)) {
            return
        }
        requestHelper.requestHeaderTaskList(uid, this)
    }

    private fun sendEmptyList() {
        presenter.onRequestSuccess(arrayListOf<Any>(), requestType)
    }

    override fun onSuccess(o: Any?, status: Int, msg: String) {
        if (o == null) {
            sendEmptyList()
            return
        }
        // Serializes the untyped result to JSON and parses it back, to turn it into the typed
        // bean.
        val gson = Gson()
        val json = gson.toJson(o)
        if (TextUtils.isEmpty(json)) {
            sendEmptyList()
            return
        }
        val headerTasks: MainBatteryHeaderTaskBeanList? =
            gson.fromJson(json, MainBatteryHeaderTaskBeanList::class.java)
        if (headerTasks == null || headerTasks.list == null) {
            sendEmptyList()
        } else {
            presenter.onRequestSuccess(headerTasks.list, requestType)
        }
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        DebugLog.error("HomeMainHeaderTaskModel", "errMsg = " + errMsg)
        presenter.onRequestFailed(errMsg, requestType)
    }
}
