/*
 * Fetches tab configuration for a given version string and passes the TabConfigList, with its
 * status, to a DataCallback. Both outcomes are logged first. The network instance is created at
 * field initialisation, so loadTabConfig can run right after construction.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.TabConfigList;
import com.garrilix.common.network.NetCallbacks;

import unnamed.DataCallback;
import unnamed.DebugLog;

public class TabConfigModel implements NetCallbacks.ResultCallback<TabConfigList> {

    private NetCallbacks network = new NetCallbacks();

    private DataCallback callback;

    public TabConfigModel(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(TabConfigList obj, int status, String msg) {

        DebugLog.error("TabConfigModel", "status = " + status + " msg = " + msg);

        if (callback == null) {
            return;
        }

        // obj is forwarded without a null check.
        callback.onSuccess(obj, status);
    }

    public void loadTabConfig(String version) {
        if (network != null) {
            // version is passed through unchanged; this instance receives the reply.
            network.fetchTabConfig(version, this);
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        DebugLog.error("TabConfigModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback == null) {
            return;
        }

        callback.onFailure(errMsg, errCode);
    }
}
