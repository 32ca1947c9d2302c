/*
 * Requests a task reward through NetCallbacks and passes the DpRewardData result to a LoadCallback
 * given at construction. Only uid is checked before sending, so taskId and bid go through even
 * when empty. On error, only code 304 reaches the callback, as onFail("done"), and every error is
 * logged.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.network.NetCallbacks;

import unnamed.DebugLog;
import unnamed.LoadCallback;

public class DpRewardModel implements NetCallbacks.ResultCallback<DpRewardData> {

    private NetCallbacks network;
    private LoadCallback<DpRewardData> callback;


    public DpRewardModel(LoadCallback<DpRewardData> callback) {
        this.callback = callback;
        this.network = new NetCallbacks();
    }

    /**
     * Cancels pending work on this model's own NetCallbacks instance.
     */
    public void cancel() {
        if (network != null) {
            network.cancel();
        }
    }

    public void restoreState(Bundle bundle) {

    }

    public void requestReward(String uid, String taskId, String bid) {
        Log.e("DpRewardModel", "uid = " + uid + " taskId = " + taskId);

        // An empty uid returns with no callback at all, so the caller gets neither success nor
        // failure.
        if (network == null || TextUtils.isEmpty(uid)) {
            return;
        }

        network.requestReward(uid, taskId, bid, this);
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Codes other than 304 never reach the callback.
            if (errCode == 304) {
                callback.onFail("done");
            }
        }

        DebugLog.error("DpRewardModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(DpRewardData obj, int status, String msg) {

        if (callback != null) {
            callback.onSuccess(obj, msg);
        }
    }
}
