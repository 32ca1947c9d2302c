package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.network.NetCallbacks;

import unnamed.DebugLog;
import unnamed.LoadCallback;

/** The gold the floating video red packet hands out now (Task/dpGold). */
public class DpGoldModel implements NetCallbacks.ResultCallback<DpRewardGoldData> {
    private NetCallbacks network;
    private LoadCallback<DpRewardGoldData> callback;

    public DpGoldModel(LoadCallback<DpRewardGoldData> callback) {
        this.callback = callback;
        this.network = new NetCallbacks();
    }

    public void cancel() {
        if (network != null) {
            network.cancel();
        }
    }

    public void restoreState(Bundle bundle) {

    }

    public void loadGold(String uid) {
        // A null or empty uid sends no request and calls no callback, so the caller hears nothing
        // back.
        if (network == null || TextUtils.isEmpty(uid)) {
            return;
        }
        network.requestRewardGold(uid, this);
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // The callback gets only the message; serverError and errCode go to the log alone.
            callback.onFail(errMsg);
        }
        DebugLog.error("DpGoldModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(DpRewardGoldData obj, int status, String msg) {
        if (callback != null) {
            // status is dropped; only the data and the message reach the callback.
            callback.onSuccess(obj, msg);
        }
    }
}
