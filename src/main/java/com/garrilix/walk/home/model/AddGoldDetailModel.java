/*
 * Sends a gold-detail claim through NetCallbacks and turns the reply into a GoldBean for a
 * CaptchaCallback. addGoldDetail starts the request with this object as the result listener, and
 * NetCallbacks later calls onSuccess or onError on it. onSuccess turns the untyped reply back into
 * JSON text with Gson, reads it as a JSONObject, and fills every field it finds, using 0, 0.0 or
 * "" for absent or null keys. Failures, including parse errors, reach the callback through
 * onGoldError.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetCallbacks;

import org.json.JSONObject;

import unnamed.CaptchaCallback;
import unnamed.DebugLog;

//领取金币
public class AddGoldDetailModel implements NetCallbacks.ResultCallback {

    private NetCallbacks network = new NetCallbacks();

    private CaptchaCallback callback;

    public AddGoldDetailModel(CaptchaCallback callback) {
        this.callback = callback;
    }

    /**
     * bean and source are forwarded unchanged; the outcome arrives later through onSuccess or
     * onError on this instance.
     */
    public void addGoldDetail(String bean, String source) {
        if (network != null) {
            network.addGoldDetail(bean,source,   this);
        }
    }

    @Override
    public void onSuccess(Object obj, int status, String msg) {
        if (obj == null) {
            return;
        }

        try {
            // The reply is typed only as Object, so it is serialised to JSON text to read fields
            // by name; for example a map holding gold=5 becomes {"gold":5}.
            String json = new Gson().toJson(obj);
            DebugLog.error("AddGoldModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);

            int gold = 0;
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // keeps the default.
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }
            String did = "";
            if (!jsonObject.isNull("did")){
                did = jsonObject.getString("did");
            }

            int hongbao = 0;
            if (!jsonObject.isNull("hongbao")){
                hongbao = jsonObject.getInt("hongbao");
            }
            double money = 0;
            if (!jsonObject.isNull("money")){
                money = jsonObject.getDouble("money");
            }
            int user_hongbao = 0;
            if (!jsonObject.isNull("user_hongbao")){
                user_hongbao = jsonObject.getInt("user_hongbao");
            }
            double user_money = 0;
            if (!jsonObject.isNull("user_money")){
                user_money = jsonObject.getDouble("user_money");
            }

            String tx_tips = "";
            if (!jsonObject.isNull("tx_tips")){
                tx_tips = jsonObject.getString("tx_tips");
            }


            DebugLog.error("AddGoldModel","money = "+money + " did = "+did);


            if (callback != null) {
                GoldBean bean = new GoldBean();
                bean.setHongbao(hongbao);
                bean.setGold(gold);
                bean.setDid(did);
                bean.setMoney(money);
                bean.setUser_hongbao(user_hongbao);
                bean.setUser_money(user_money);
                bean.setTx_tips(tx_tips);
                // did is delivered twice, once inside the bean and once as the separate second
                // argument.
                callback.onGoldResult(bean,did);
            }

        } catch (Exception e) {
            // A JSONException from a field of the wrong type lands here, so the callback gets a
            // generic retry message instead of a partial result.
            if (callback != null)
                callback.onGoldError("出现错误，稍后重试");
            e.printStackTrace();
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        // Codes 302 and 301 first send the marker "done" or "close", and errMsg is then sent in
        // every case, so one failure can produce two onGoldError calls.
        if (callback != null) {
            if (errCode == 302) {
                callback.onGoldError("done");
            }
            if (errCode == 301) {
                callback.onGoldError("close");
                DebugLog.error("AddGoldModel", "限时任务时间没到  errCode = " + errCode + " errMsg = " + errMsg);
            }
            callback.onGoldError(errMsg);
        }

        // Logged whether or not a callback is set.
        DebugLog.error("AddGoldModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }
}
