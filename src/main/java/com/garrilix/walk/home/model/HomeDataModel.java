package com.garrilix.walk.home.model;

import android.os.Bundle;

import com.garrilix.common.helper.CacheHomeDataUtil;
import com.garrilix.common.network.NetCallbacks;
import com.google.gson.Gson;

import java.util.List;

import unnamed.DataCallback;

/**
 * The old step home's list (Index/homeData), read into the home's row beans and handed to the
 * presenter with the page mode it was asked with.
 */
public class HomeDataModel implements NetCallbacks.ResultCallback<Object> {

    private final DataCallback<Object> presenter;
    private final NetCallbacks network = new NetCallbacks();
    /**
     * Holds the mode of the latest loadPage. If two loads overlap, both answers report the second
     * one's mode.
     */
    private int requestType;

    public HomeDataModel(DataCallback<Object> presenter) {
        this.presenter = presenter;
    }

    public void loadPage(String uid, int requestType) {
        this.requestType = requestType;
        network.requestHomeStepData(uid, this);
    }

    /** Cancels the pending request; its answer is dropped. */
    public void pause() {
        network.cancel();
    }

    public void resume() {
    }

    public void restoreState(Bundle bundle) {
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        // A null answer is dropped, and the presenter hears neither success nor failure.
        if (data == null) {
            return;
        }
        // The answer goes back to JSON text because parseHomeData takes a string, and that call
        // yields the row beans.
        List<Object> items = CacheHomeDataUtil.INSTANCE.parseHomeData(new Gson().toJson(data));
        presenter.onSuccess(items, requestType);
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        presenter.onFailure(errMsg, requestType);
    }
}
