/*
 * Requests a task list by type and count through NetCallbacks and hands the untyped reply to
 * WithdrawPresenter.onUserInfo, tagged with request code 111. Errors go to showMessage along with
 * the server's errCode.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetCallbacks;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

public class GoldTaskModel implements NetCallbacks.ResultCallback<Object> {

    private WithdrawPresenter presenter;
    private NetCallbacks network;
    private int requestCode;

    public GoldTaskModel(WithdrawPresenter presenter) {
        this.presenter = presenter;
        this.network = new NetCallbacks();
    }

    public void requestTask(String type, String count) {
        // Set before sending so that onSuccess tags the reply with 111.
        requestCode = 111;

        if (network != null) {
            network.requestTask(type, count, this);
        }

    }

    @Override
    public void onSuccess(Object obj, int status, String msg) {
        if (presenter == null) {
            return;
        }

        // obj is forwarded even when null.
        presenter.onUserInfo(obj, requestCode);

    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (presenter != null) {
            presenter.showMessage(errMsg, errCode);
        }
    }

}
