/*
 * Builds Retrofit calls on UserApi for version, common-data and post requests, each with the same
 * header options and a parameter map, and enqueues them through the inherited enqueue with a
 * callback adapter.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.network.RequestParams;
import com.zzxy.httplibrary.HttpManager;

import java.util.Map;

import retrofit2.Call;

public class UserRequest extends RequestManager {

    public void fetchWithParams(String version, String type, @NonNull SingleResultCallback<UpdateInfoBean> callback) {
        Map<String, String> params = RequestParams.buildVersionParams(version, type);
        // The raw Call goes to enqueue together with the adapter from single, which unwraps the
        // result for the caller.
        Call call = HttpManager.getInstance().createService(UserApi.class).fetchWithParams(RequestParams.buildHeader(true, false), params);
        enqueue(call, single(callback));
    }

    public void fetchCommonData(@NonNull SingleResultCallback<Object> callback) {
        Map<String, String> params = RequestParams.buildCommonParams();
        Call call = HttpManager.getInstance().createService(UserApi.class).fetchCommonData(RequestParams.buildHeader(true, false), params);
        enqueue(call, single(callback));
    }

    public void postCommonData(@NonNull SingleResultCallback<MineInfo> callback) {
        Map<String, String> params = RequestParams.buildCommonParams();
        Call call = HttpManager.getInstance().createService(UserApi.class).postCommonData(RequestParams.buildHeader(true, false), params);
        enqueue(call, single(callback));
    }

    /** Hands a request's outcome to callback: the result on success, null on any failure. */
    private static <T> ResultCallback<T> single(SingleResultCallback<T> callback) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data, int status, String msg) {
                callback.getOnSuccess().invoke(data);
            }

            @Override
            public void onResult(boolean success, int status, String msg) {
                // Every failure, whatever its status and message, reaches the caller's onSuccess
                // as null, so callers cannot tell a failure from a null payload.
                callback.getOnSuccess().invoke(null);
            }
        };
    }
}
