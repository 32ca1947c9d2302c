/*
 * Loads a page of records by type and skip offset and converts the untyped reply into a
 * CountInfoBeanList through a Gson round-trip. Only the inner list goes to a DataCallback. A null
 * reply, empty JSON or missing list ends without any callback.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.CountInfoBeanList;
import com.garrilix.common.network.NetCallbacks;

import unnamed.DataCallback;
import unnamed.DebugLog;

public class ShouYiRecordModel implements NetCallbacks.ResultCallback {

    private NetCallbacks network;
    private DataCallback callback;

    public ShouYiRecordModel(DataCallback callback) {
        this.callback = callback;
        this.network = new NetCallbacks();
    }

    public void loadRecords(String type, String skip) {
        if (network != null) {
            network.loadRecords(type, skip, this);
        }
    }

    @Override
    public void onSuccess(Object obj, int status, String msg) {
        if (obj == null) {
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(obj);
        DebugLog.error("ShouYiRecordModel", "json = " + json);

        if (TextUtils.isEmpty(json)) {
            return;
        }

        // Serialising and then parsing as CountInfoBeanList turns a generic structure into the
        // typed bean, and Gson ignores unknown fields. There is no try/catch, so a
        // JsonSyntaxException from a mismatched shape propagates out of onSuccess.
        CountInfoBeanList list = gson.fromJson(json, CountInfoBeanList.class);
        if (list == null || list.getList() == null) {
            return;
        }

        if (callback == null) {
            return;
        }

        // The callback receives the list itself, not the wrapper.
        callback.onSuccess(list.getList(), status);
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (callback == null) {
            return;
        }

        callback.onFailure(errMsg, errCode);
    }
}
