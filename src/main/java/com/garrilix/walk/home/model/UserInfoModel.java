package com.garrilix.walk.home.model;

import android.os.Bundle;

import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.network.NetCallbacks;
import com.garrilix.walk.home.presenter.HomeMePresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The old me page's user row (Users/hqsjjetxjh), handed to the presenter as the page's items
 * with the request type it was asked with.
 */
public class UserInfoModel implements NetCallbacks.ResultCallback<Object> {

    private final HomeMePresenter presenter;
    private final NetCallbacks network = new NetCallbacks();
    /**
     * Holds the type of the latest requestUserInfo. Overlapping requests both report the last
     * one's type.
     */
    private int requestType;

    public UserInfoModel(HomeMePresenter presenter) {
        this.presenter = presenter;
    }

    /** page names the asking page ("mine"); the answer is the user's, whatever the page. */
    public void requestUserInfo(String uid, String page, int requestType) {
        this.requestType = requestType;
        JsonObject fields = new JsonObject();
        fields.addProperty("uid", uid);
        // The body is a JSON object holding only uid, posted to Users/hqsjjetxjh.
        network.sendRequest("Users/hqsjjetxjh", fields.toString(), "POST", this);
    }

    /** Cancels the pending request; its answer is dropped. */
    public void cancel() {
        network.cancel();
    }

    public void onResume() {
    }

    public void restoreState(Bundle bundle) {
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        // A null answer is dropped, and the presenter hears neither success nor failure.
        if (data == null) {
            return;
        }
        Gson gson = new Gson();
        List<Object> items = new ArrayList<>();
        // The answer becomes one DataBean wrapped in HomeMeUserInfo, so the presenter always
        // receives a one-item list.
        items.add(new HomeMeUserInfo(gson.fromJson(gson.toJsonTree(data), HomeMeUserInfo.DataBean.class)));
        presenter.showItems(items, requestType);
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        presenter.onError(errMsg, requestType);
    }
}
