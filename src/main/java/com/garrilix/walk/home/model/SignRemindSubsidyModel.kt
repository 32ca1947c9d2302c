/*
 * Fetches the sign-in reminder subsidy for a user and gives a ModelListener a GoldBean holding
 * gold, user_gold and user_money, tagged with this model's request-type ordinal. onSuccess
 * converts the untyped payload to JSON with Gson and reads each field with JSONObject, defaulting
 * missing or null fields to zero. A null payload is reported as an empty list through the success
 * path, so the listener must accept both payload shapes.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks
import java.util.ArrayList
import org.json.JSONObject
import unnamed.DebugLog
import unnamed.ModelListener

/**
 * 签到提醒-签到金币补贴
 */
class SignRemindSubsidyModel(private val listener: ModelListener<Any>) : NetCallbacks.ResultCallback<Any> {

    private val requestType = ModelRequestType.SIGN_REMIND_SUBSIDY_MODEL.ordinal
    private val tag = SignRemindSubsidyModel::class.java.simpleName

    private val network = NetCallbacks()

    /**
     * Signals that there is nothing to show through onSuccess with an empty ArrayList, under the
     * same request type as a real result.
     */
    private fun notifyEmpty() {
        val list = ArrayList<Any>()
        listener.onSuccess(list, requestType)
    }

    fun getRequestType(): Int {
        return requestType
    }

    override fun onSuccess(any: Any?, status: Int, msg: String) {
        if (any == null) {
            notifyEmpty()
            return
        }
        try {
            val json = Gson().toJson(any)
            DebugLog.error("HomeYunDongModel", "json = $json")
            // An empty serialised string returns without notifying the listener.
            if (TextUtils.isEmpty(json)) {
                return
            }
            val jsonResult = JSONObject(json)
            // Absent or JSON-null keys become 0 or 0.0. For example, {"gold":5} gives gold 5,
            // user_gold 0 and user_money 0.0.
            val gold = if (!jsonResult.isNull("gold")) {
                jsonResult.getInt("gold")
            } else {
                0
            }
            val userGold = if (!jsonResult.isNull("user_gold")) {
                jsonResult.getInt("user_gold")
            } else {
                0
            }
            val userMoney = if (!jsonResult.isNull("user_money")) {
                jsonResult.getDouble("user_money")
            } else {
                0.0
            }

            DebugLog.error(tag, "gold = $gold userGold = $userGold userMoney = $userMoney")
            val bean = GoldBean()
            bean.gold = gold
            bean.user_gold = userGold
            bean.user_money = userMoney
            listener.onSuccess(bean, requestType)
        } catch (exception: Exception) {
            listener.onError("出现错误，稍后重试", requestType)
            exception.printStackTrace()
        }
    }

    override fun onError(b: Boolean, status: Int, errMsg: String) {
        DebugLog.error(tag, "errMsg = $errMsg")
        listener.onError(errMsg, requestType)
    }

    fun requestSubsidy(uid: String) {
        // An empty uid sends no request, so no callback of any kind follows.
        if (!TextUtils.isEmpty(uid)) {
            network.fetchSubsidy(uid, this)
        }
    }
}
