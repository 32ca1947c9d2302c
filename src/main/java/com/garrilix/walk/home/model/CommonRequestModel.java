/*
 * Forwards an arbitrary request, given as URL, body text and method, through NetCallbacks and
 * relays the untyped result to a DataCallback. Success passes obj and status; failure passes
 * errMsg and errCode, and serverError and msg are dropped.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetCallbacks;

import unnamed.DataCallback;

public class CommonRequestModel implements NetCallbacks.ResultCallback<Object> {


    private NetCallbacks network;

    private DataCallback<Object> callback;

    public CommonRequestModel(DataCallback<Object> callback) {
        this.network = new NetCallbacks();
        this.callback = callback;
    }

    public void sendRequest(String requestUrl, String requestMsg, String method) {
        if (this.network != null) {
            // Arguments go to NetCallbacks unchanged, and this instance receives the reply.
            network.sendRequest(requestUrl,requestMsg,method,this);
        }
    }

    @Override
    public void onSuccess(Object obj, int status, String msg) {
        if (callback != null) {
            callback.onSuccess(obj, status);
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            callback.onFailure(errMsg, errCode);
        }
    }
}
