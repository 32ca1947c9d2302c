/*
 * Claims gold for a task through NetCallbacks and reports the amount to a CaptchaCallback. addGold
 * forwards the user, signature and task arguments with this object as listener. onSuccess
 * serialises the reply to JSON text with Gson, reads only "gold" and "did", and hands back a
 * GoldBean on which only gold is set. onError maps codes 302 and 301 to marker messages before
 * passing errMsg on.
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
public class AddGoldModel implements NetCallbacks.ResultCallback {

    private NetCallbacks network = new NetCallbacks();

    private CaptchaCallback callback;

    public AddGoldModel(CaptchaCallback callback) {
        this.callback = callback;
    }

    public void addGold(String uid, String signature, String weid, String task_id, String taskList, String source) {
        if (network != null) {
            network.addGold(uid, signature, weid, task_id, taskList, source, this);
        }
    }

    @Override
    public void onSuccess(Object obj, int status, String msg) {
        if (obj == null) {
            return;
        }

        try {
            // The reply is typed only as Object, so a Gson round-trip to JSON text lets fields be
            // read by name.
            String json = new Gson().toJson(obj);
            DebugLog.error("AddGoldModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);

            // Missing or null fields fall back to 0 and "", so a response without "gold" still
            // reaches onGoldResult with 0.
            int gold = 0;
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }
            String did = "";
            if (!jsonObject.isNull("did")){
                did = jsonObject.getString("did");
            }

            DebugLog.error("AddGoldModel","gold = "+gold + " did = "+did);


            if (callback != null) {
                GoldBean bean = new GoldBean();
                bean.setGold(gold);
                // Only gold is set here; other GoldBean fields keep the bean's own defaults, and
                // did travels as the second argument.
                callback.onGoldResult(bean,did);
            }

        } catch (Exception e) {
            // Parse failures, such as "gold" holding a non-numeric string, end here with a generic
            // retry message.
            if (callback != null)
                callback.onGoldError("出现错误，稍后重试");
            e.printStackTrace();
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // After the 302 or 301 marker, errMsg is still sent, so these codes give the callback
            // two calls.
            if (errCode == 302) {
                callback.onGoldError("done");
            }
            if (errCode == 301) {
                callback.onGoldError("close");
                DebugLog.error("AddGoldModel", "限时任务时间没到  errCode = " + errCode + " errMsg = " + errMsg);
            }
            callback.onGoldError(errMsg);
        }

        DebugLog.error("AddGoldModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }
}
