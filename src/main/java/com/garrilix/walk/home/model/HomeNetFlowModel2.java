/*
 * Requests flow data through NetCallbacks and routes the reply to HomePresenter by requestCode and
 * by the reply's runtime type. requestFlow sets requestCode to 1122 before sending, so onSuccess
 * can tell which request the reply answers. A reply whose type does not match the code is dropped
 * without notice.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.network.NetCallbacks;
import com.garrilix.walk.home.presenter.HomePresenter;

import unnamed.DebugLog;

public class HomeNetFlowModel2 implements NetCallbacks.ResultCallback {

    private HomePresenter presenter;
    private NetCallbacks network;
    private int requestCode;

    public HomeNetFlowModel2(HomePresenter presenter) {
        this.presenter = presenter;
        this.network = new NetCallbacks();
    }


    public void requestFlow(String type, String flow) {
        if (network != null) {
            // Set before the request so the reply can be matched to it; each new request
            // overwrites the value.
            requestCode = 1122;
            network.requestFlow(type, flow, this);
        }
    }


    @Override
    public void onSuccess(Object obj, int status, String msg) {
        if (obj == null) {
            return;
        }

        if (presenter != null) {
            //签到
            if (requestCode == 1122 && obj instanceof SignRewardBean) {
                SignRewardBean signRewardBean = (SignRewardBean) obj;
                presenter.showSignReward(signRewardBean);
            }
            //领取金币
            else if (requestCode == 1123 && obj instanceof FlowRewardBean) {
                FlowRewardBean flowRewardBean = (FlowRewardBean) obj;

                // The cast object is passed as-is, with no field checks.
                presenter.onFlowReward(flowRewardBean);
            }
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        DebugLog.error("HomeNetFlowModel", "serverError = " + serverError + " errCode = " + " errMsg = " + errMsg);
        if (presenter != null) {
            // The failure carries the current requestCode, for example 1122 after requestFlow.
            presenter.onFailure(errMsg, requestCode);
        }
    }
}
