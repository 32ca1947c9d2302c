/*
 * Starts a withdraw request with no arguments and relays the untyped reply and status, or errMsg
 * and errCode, to a DataCallback. On success logging happens before forwarding, and on error after
 * it.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetCallbacks;

import unnamed.DataCallback;
import unnamed.DebugLog;

public class TiXianModel implements NetCallbacks.ResultCallback<Object> {

    private NetCallbacks network;

    private DataCallback<Object> callback;

    public TiXianModel(DataCallback<Object> callback) {
        this.network = new NetCallbacks();
        this.callback = callback;
    }


    @Override
    public void onSuccess(Object obj, int status, String msg) {

        DebugLog.error("TiXianModel", "status = " + status + " msg = " + msg);

        if (callback != null) {
            callback.onSuccess(obj, status);
        }
    }

    public void withdraw() {
        if (network != null) {
            network.withdraw(this);
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            callback.onFailure(errMsg, errCode);
        }
        DebugLog.error("TiXianModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }
}
