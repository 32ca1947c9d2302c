/*
 * Sends verification status queries and submissions for the current user id through NetCallbacks
 * and forwards each outcome to a DataCallback, logging both successes and failures.
 */
package unnamed;

import com.garrilix.common.network.NetCallbacks;

public class YiDunVerifyModel implements NetCallbacks.ResultCallback<Object> {

    private NetCallbacks client;
    private DataCallback<Object> callback;

    public YiDunVerifyModel(DataCallback<Object> callback) {
        this.callback = callback;
        client = new NetCallbacks();
    }

    /**
     * 判断当前用户是否已经认证
     */
    public void checkVerifyStatus() {
        if (client != null) {
            // The status check sends only the user id, while submitVerify also sends the user type
            // and token; both use this object as callback.
            client.queryVerifyStatus(UserManager.getInstance().getUserId(), this);
        }
    }

    /**
     * 提交验证
     */
    public void submitVerify(String userType, String userToken) {
        if (client != null) {
            client.submitVerify(UserManager.getInstance().getUserId(),
                    userType, userToken, this);
        }
    }

    @Override
    public void onSuccess(Object model, int errCode, String errMsg) {
        DebugLog.error("YiDunVerify Model", " status = " + errCode);
        if (callback != null) {
            callback.onSuccess(model, errCode);
        }
    }

    @Override
    public void onError(boolean isServer, int errCode, String errMsg) {
        DebugLog.error("YiDunVerifyModel", "onFailed serverError = "
                + isServer + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback != null) {
            // A failure is passed on message first, then code; the isServer flag is logged but not
            // forwarded.
            callback.onFailure(errMsg, errCode);
        }
    }
}
