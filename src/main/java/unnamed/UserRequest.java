package unnamed;

import androidx.annotation.NonNull;

import com.garrilix.common.network.RequestParams;
import com.zzxy.httplibrary.HttpManager;

import java.util.Map;

import retrofit2.Call;

public class UserRequest extends RequestManager {

    /**
     * Every call builds a new service from HttpManager and delivers the result through enqueue to
     * the callback.
     */
    public void fetchWithParams(String uid, String inviterUid, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildUserParams(uid, inviterUid);
        // The header flags passed here, true and false, are the same for all three requests.
        Call call = HttpManager.getInstance().createService(UserApi.class).fetchWithParams(RequestParams.buildHeader(true, false), params);
        enqueue(call, callback);
    }

    public void fetchCommonData(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildCommonParams();
        Call call = HttpManager.getInstance().createService(UserApi.class).fetchCommonData(RequestParams.buildHeader(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Uses the same common params as fetchCommonData but calls the post endpoint instead.
     */
    public void postCommonData(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildCommonParams();
        Call call = HttpManager.getInstance().createService(UserApi.class).postCommonData(RequestParams.buildHeader(true, false), params);
        enqueue(call, callback);
    }
}
