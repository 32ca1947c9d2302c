/*
 * Fetches the daily task result through its own NetCallbacks when load() is called and passes the
 * outcome to one DataCallback: the data and code on success, the message and code on error. The
 * success message and the apiError flag are not forwarded.
 */
package unnamed;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.network.NetCallbacks;

public class DailyTaskPresenter implements NetCallbacks.ResultCallback<DailyTaskResultBean.Result> {

    private NetCallbacks network;

    private DataCallback<DailyTaskResultBean.Result> callback;

    public DailyTaskPresenter(DataCallback<DailyTaskResultBean.Result> dailyTaskResultCallback) {
        callback = dailyTaskResultCallback;
        network = new NetCallbacks();
    }

    @Override
    public void onSuccess(DailyTaskResultBean.Result data, int code, String msg) {
        if (null != callback) {
            callback.onSuccess(data, code);
        }
    }

    public void load() {
        if (null != network) {
            network.getDailyTaskResult(this);
        }
    }

    @Override
    public void onError(boolean apiError, int code, String msg) {
        if (null != callback) {
            callback.onFailure(msg, code);
        }
    }
}
