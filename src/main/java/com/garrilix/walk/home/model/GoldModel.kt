/*
 * Requests a gold reward for the signed-in user and a given id, then rebuilds the untyped response
 * into a GoldBean for a CaptchaCallback. onSuccess re-serialises the payload with Gson and reads
 * each field through JSONObject, using 0, 0.0 or an empty string for any field that is absent or
 * JSON null. A parsing failure reaches onGoldError with a fixed message, and a network error
 * passes the server message to the same method.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetCallbacks
import org.json.JSONObject
import unnamed.CaptchaCallback
import unnamed.DebugLog
import unnamed.UserManager

class GoldModel(private var listener: CaptchaCallback) :
    NetCallbacks.ResultCallback<Any> {
    private val tag = GoldModel::class.java.simpleName

    private var network: NetCallbacks = NetCallbacks()

    fun requestGold(id: String) {
        // The user id comes from the UserManager singleton, so callers pass only the id of the
        // item being claimed.
        val uid = UserManager.getInstance().getUserId()
        network.fetchGold(uid, id, this)
    }

    override fun onSuccess(any: Any?, status: Int, msg: String?) {
        // A null payload returns with no callback, so the listener hears neither a result nor an
        // error.
        if (any == null) {
            return
        }
        try {
            // Turning the payload back into JSON lets each field be read by name, whatever
            // concrete type the network layer produced.
            val json = Gson().toJson(any)
            DebugLog.error(tag, "json = $json")

            if (TextUtils.isEmpty(json)) {
                return
            }

            val jsonResult = JSONObject(json)

            // isNull is true for a missing key and for an explicit JSON null, so both give 0. A
            // present value that cannot be read as an int makes getInt throw, which lands in the
            // catch block below.
            val gold = if (!jsonResult.isNull("gold")) {
                jsonResult.getInt("gold")
            } else {
                0
            }

            val did = if (!jsonResult.isNull("did")) {
                jsonResult.getString("did")
            } else {
                ""
            }

            val hongbao = if (!jsonResult.isNull("hongbao")) {
                jsonResult.getInt("hongbao")
            } else {
                0
            }

            val money = if (!jsonResult.isNull("money")) {
                jsonResult.getDouble("money")
            } else {
                0.0
            }

            val userHongbao = if (!jsonResult.isNull("user_hongbao")) {
                jsonResult.getInt("user_hongbao")
            } else {
                0
            }

            val userMoney = if (!jsonResult.isNull("user_money")) {
                jsonResult.getDouble("user_money")
            } else {
                0.0
            }

            val fanbeiText = if (!jsonResult.isNull("fanbei_text")) {
                jsonResult.getString("fanbei_text")
            } else {
                ""
            }

            val txTips = if (!jsonResult.isNull("tx_tips")) {
                jsonResult.getString("tx_tips")
            } else {
                ""
            }

            DebugLog.error(tag, "gold = $gold did = $did")

            if (listener != null) {

                val goldBean = GoldBean()
                goldBean.gold = gold
                goldBean.hongbao = hongbao
                goldBean.money = money
                goldBean.did = did
                goldBean.user_money = userMoney
                goldBean.user_hongbao = userHongbao
                goldBean.fanbei_text = fanbeiText
                goldBean.tx_tips = txTips

                // did reaches the listener twice: inside the bean and as a separate argument.
                listener.onGoldResult(goldBean, did)
            }
        } catch (exception: Exception) {
            listener.onGoldError("出现错误，稍后重试")
            exception.printStackTrace()
        }
    }

    override fun onError(b: Boolean, status: Int, errMsg: String) {
        listener.onGoldError(errMsg)
        DebugLog.error(tag, "serverError = $b errCode = $status errMsg = $errMsg")
    }

}
