/*
 * Logs the status and message, or the error details, of each reply it receives, and forwards
 * nothing to other objects.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetCallbacks;

import unnamed.DebugLog;

public class UserGuideModel implements NetCallbacks.ResultCallback {

    public UserGuideModel() {
        new NetCallbacks();
    }

    @Override
    public void onSuccess(Object obj, int status, String msg) {

        DebugLog.error("UserGuideModel", "status = " + status + " msg = " + msg);
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {

        DebugLog.error("UserGuideModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }
}
