/*
 * Reads a gold count from an untyped reply and passes it to HomePresenter.onProgress together with
 * the current requestCode. Replies are processed only when requestCode equals 1200, and any other
 * value drops them silently. Errors and parse failures go to presenter.onFailure with that same
 * code.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.network.NetCallbacks;
import com.garrilix.walk.home.presenter.HomePresenter;

import org.json.JSONObject;

public class GoldQueryModel implements NetCallbacks.ResultCallback {

    private NetCallbacks network;

    private int requestCode;

    private HomePresenter presenter;

    public GoldQueryModel(HomePresenter presenter) {
        this.presenter = presenter;
        this.network = new NetCallbacks();
    }



    /**
     * Calls cancel on this model's NetCallbacks.
     */
    public void queryGold() {
        if (network != null) {
            network.cancel();
        }
    }

    @Override
    public void onSuccess(Object obj, int status, String msg) {

        if (obj == null) {
            return;
        }

        if (requestCode != 1200) {
            return;
        }

        try {
            // A Gson round-trip to JSON text lets the untyped reply be read by key.
            String json = new Gson().toJson(obj);
            if (TextUtils.isEmpty(json)) {
                return;
            }

            JSONObject jsonObject = new JSONObject(json);

            int gold = 0;
            // A missing or null "gold" reports 0 rather than failing.
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }

            if (presenter != null) {
                presenter.onProgress(gold, requestCode);
            }

        } catch (Exception e) {
            if (presenter != null) {
                // Parse failures report a generic retry message under the current requestCode.
                presenter.onFailure("出现错误，稍后重试", requestCode);
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (presenter != null) {
            // Only errMsg and requestCode are passed on; serverError and errCode are not.
            presenter.onFailure(errMsg, requestCode);
        }
    }

    public void release() {

    }
}
