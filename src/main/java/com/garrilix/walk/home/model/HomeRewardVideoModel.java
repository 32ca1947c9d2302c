/*
 * Requests reward-video data for an md5 and call type through NetCallbacks and passes a non-null
 * RewardVideoBean, with its status, to a DataCallback. Errors pass errMsg and errCode.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.RewardVideoBean;
import com.garrilix.common.network.NetCallbacks;

import unnamed.DataCallback;
import unnamed.DebugLog;

public class HomeRewardVideoModel implements NetCallbacks.ResultCallback<RewardVideoBean> {

    private NetCallbacks network;
    private DataCallback callback;

    public HomeRewardVideoModel(DataCallback callback) {
        this.callback = callback;
        this.network = new NetCallbacks();
    }

    public void requestVideo(String md5, String callType) {
        if (network != null) {
            network.requestVideo(md5, callType, this);
        }
    }

    @Override
    public void onSuccess(RewardVideoBean obj, int status, String msg) {
        DebugLog.error("HomeRewardVideoModel","HomeRewardVideoModel onSuccess");

        // A null reply returns after the entry log, so the callback hears neither success nor
        // failure.
        if (obj == null) {
            return;
        }

        DebugLog.error("HomeRewardVideoModel onSuccess ","num = "+obj.getVideoNum()+" task = "+obj.getRandStr());

        if (callback != null) {
            // status comes from NetCallbacks unchanged; msg is not forwarded.
            callback.onSuccess(obj, status);
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            callback.onFailure(errMsg, errCode);
        }
    }
}
