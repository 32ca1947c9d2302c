/*
 * Sends a signup request through NetCallbacks and relays the typed SignupActivityBean.Result, or
 * errMsg and errCode, to a DataCallback. requestSignup takes no arguments, and this instance is
 * the listener for the reply.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.network.NetCallbacks;

import unnamed.DataCallback;

public class SignupActivityModel implements NetCallbacks.ResultCallback<SignupActivityBean.Result> {

    private NetCallbacks network;

    private DataCallback<SignupActivityBean.Result> callback;

    public SignupActivityModel(DataCallback<SignupActivityBean.Result> callback) {
        this.network = new NetCallbacks();
        this.callback = callback;
    }

    @Override
    public void onSuccess(SignupActivityBean.Result result, int status, String msg) {

        if (callback != null) {
            // result is forwarded without a null check.
            callback.onSuccess(result, status);
        }
    }

    public void requestSignup() {
        if (network != null) {
            network.requestSignup(this);
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {

        if (callback != null) {
            callback.onFailure(errMsg, errCode);
        }
    }
}
