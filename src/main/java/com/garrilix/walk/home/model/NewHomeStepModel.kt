/*
 * Supplies home step data and the remaining time to a ModelPresenter under two request types. The
 * first loadData call serves cached items from CacheHomeDataUtil and falls back to the network
 * when the cache is empty. It then waits 1.5 seconds and requests fresh data if
 * ClickUtils.shouldRefresh allows. Later calls go straight to the network, and network results are
 * parsed, reported as data then time, and saved back to the cache.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.app.ActivityStack
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.network.NetCallbacks
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DebugLog
import unnamed.ModelPresenter

class NewHomeStepModel(mPresenter: ModelPresenter<Any>) : NetCallbacks.ResultCallback<Any> {
    private val presenter: ModelPresenter<Any> = mPresenter

    //请求类型，根据不同的请求类型，可以对响应数据进行处理
    val dataRequestType = ModelRequestType.NEW_HOME_STEP_MODEL_DATA.ordinal
    val timeRequestType = ModelRequestType.NEW_HOME_STEP_MODEL_TIME.ordinal

    private val requestHelper = NetCallbacks()

    private fun loadForRoom(uid: String) {
        // Runs on GlobalScope, so the coroutine is not tied to any lifecycle; presenter calls are
        // switched to Dispatchers.Main.
        GlobalScope.launch {
            DebugLog.debug(
                "NewHomeStepModel",
                "CacheHomeDataUtil.list.size== " + CacheHomeDataUtil.homeItems?.size
            )
            val cacheDataUtil = CacheHomeDataUtil
            // Uses the in-memory items if they are non-empty, otherwise reads the stored copy.
            val list = if (cacheDataUtil.homeItems?.isEmpty() == false) {
                cacheDataUtil.homeItems
            } else {
                cacheDataUtil.loadCachedHomeData()
            }
            withContext(Dispatchers.Main) {
                if (list.isNullOrEmpty()) {
                    // Nothing cached: isFirstLoad is already false, so this call goes to the
                    // network.
                    loadData(uid)
                } else {
                    presenter.onRequestSuccess(list, dataRequestType)
                    presenter.onRequestSuccess(CacheHomeDataUtil.residueTime, timeRequestType)
                }
            }
            // Runs after either branch; on the empty-cache path, a second network request follows
            // when shouldRefresh returns true.
            delay(1500)
            if (ClickUtils.shouldRefresh()) {
                loadData(uid)
            }
        }
    }

    /**
     * Cleared on the first loadData call, so only that call consults the cache.
     */
    private var isFirstLoad = true
    fun loadData(uid: String) {
        if (isFirstLoad) {
            isFirstLoad = false
            loadForRoom(uid)
        } else {
            requestHelper.requestHomeStepData(uid, this)
        }
    }

    override fun onSuccess(o: Any?, status: Int, msg: String) {
        // A null result reports nothing to the presenter.
        if (o == null) return
        val json = Gson().toJson(o)
        val cacheDataUtil = CacheHomeDataUtil
        presenter.onRequestSuccess(cacheDataUtil.parseHomeData(json), dataRequestType)
        presenter.onRequestSuccess(cacheDataUtil.residueTime, timeRequestType)
        cacheDataUtil.saveHomeData(json)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        presenter.onRequestFailed(errMsg, dataRequestType)
        // For error code 11007, a non-empty message is shown as a long toast and
        // ActivityStack.finishAll is called.
        if(errCode == 11007){
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.postLongFormat(errMsg!!)
            }
            ActivityStack.getInstance().finishAll()
        }
    }
}
