package com.garrilix.walk.home.model;

import android.os.Bundle;

import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList;
import com.garrilix.common.network.NetCallbacks;
import com.garrilix.walk.home.presenter.HomePresenter;
import com.google.gson.Gson;

import unnamed.DebugLog;

/**
 * The old step home's header tasks (Task/headerTaskList), handed to the presenter.
 */
public class HomeTaskModel implements NetCallbacks.ResultCallback<Object> {

    private final HomePresenter presenter;
    private final NetCallbacks network = new NetCallbacks();

    public HomeTaskModel(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public void loadTasks(String uid) {
        network.requestHeaderTaskList(uid, this);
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
        // A null answer is dropped, so the presenter is not called at all.
        if (data == null) {
            return;
        }
        Gson gson = new Gson();
        // The answer is re-read through a JSON tree into the list bean.
        MainBatteryHeaderTaskBeanList tasks = gson.fromJson(gson.toJsonTree(data), MainBatteryHeaderTaskBeanList.class);
        // The presenter is only called with a non-null list. An answer without one shows nothing.
        if (tasks != null && tasks.getList() != null) {
            presenter.showHeaderTasks(tasks.getList(), "");
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        // A failure is only logged. The presenter is not told and keeps whatever header tasks it
        // already shows.
        DebugLog.error("HomeTaskModel", "errMsg = " + errMsg);
    }
}
