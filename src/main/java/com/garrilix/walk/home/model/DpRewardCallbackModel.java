/*
 * Requests a reward by aid through NetCallbacks and reports it to a RewardTaskListener supplied
 * after construction. setCallback has to be called before the reply arrives, or the result is
 * dropped and errors are only logged. On error, only code 304 reaches the listener.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.network.NetCallbacks;

import unnamed.DebugLog;
import unnamed.RewardTaskListener;

public class DpRewardCallbackModel implements NetCallbacks.ResultCallback<DpRewardData> {
    private NetCallbacks network;
    private RewardTaskListener callback;


    public DpRewardCallbackModel() {
        this.network = new NetCallbacks();
    }

    public void setCallback(RewardTaskListener callback){
        this.callback =callback;
    }

    public void cancel() {
        if (network != null) {
            network.cancel();
        }
    }

    public void restoreState(Bundle bundle) {

    }

    public void requestReward(String uid, String aid, String bid) {
        Log.e("DpRewardModel", "uid = " + uid + " aid = " + aid);

        // All three ids must be non-empty; if any is empty the call returns silently and no
        // listener method runs.
        if (network == null || TextUtils.isEmpty(uid) || TextUtils.isEmpty(aid) || TextUtils.isEmpty(bid)) {
            return;
        }

        network.requestRewardByAid(uid, aid, bid, this);
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Only 304 is forwarded, as the status "done"; every other code is just logged below.
            if (errCode == 304) {
                callback.notifyStatus("done");
            }
        }

        DebugLog.error("DpRewardModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(DpRewardData obj, int status, String msg) {

        if (callback != null) {
            // The reply's msg travels with the data; obj is passed without a null check.
            callback.notifyReward(obj, msg);
        }
    }
}
