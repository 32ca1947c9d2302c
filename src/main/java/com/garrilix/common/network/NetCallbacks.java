package com.garrilix.common.network;

import androidx.annotation.NonNull;

import com.garrilix.common.bean.AppConfigBean;
import com.google.gson.Gson;
import com.zzxy.httplibrary.HttpManager;
import com.zzxy.httplibrary.QdResponse;

import java.lang.reflect.Type;
import java.util.Map;

import retrofit2.Call;
import unnamed.RequestManager;

/**
 * The app's requests in callback style: each posts to its path and hands the result, turned into
 * the type the caller asks for, to a ResultCallback. The envelope, errors and login expiry are
 * handled by RequestManager.enqueue.
 */
public class NetCallbacks extends RequestManager {

    private static final Gson gson = new Gson();

    /**
     * onSuccess gets the result when the server reports success; onError gets every other
     * outcome, serverError telling whether the server answered at all.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data, int status, String msg);

        void onError(boolean serverError, int errCode, String errMsg);
    }

    public void fetchAppConfig(@NonNull ResultCallback<AppConfigBean> callback) {
        post("Index/appConfig", RequestParams.emptyParams(), AppConfigBean.class, callback);
    }

    public void fetchHomeData(String uid, @NonNull ResultCallback<Object> callback) {
        post("Index/homeData", RequestParams.buildUserParams(uid), Object.class, callback);
    }

    /**
     * Posts the params with the signed-in user's base parameters and converts the result to type.
     */
    protected <T> void post(String path, Map<String, String> params, Type type, ResultCallback<T> callback) {
        Call<QdResponse> call = HttpManager.getInstance().create(NetApi.class).post(path, RequestParams.baseParams(true, false), params);
        enqueue(call, new RequestManager.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                T result = data == null || type == Object.class ? (T) data : gson.fromJson(gson.toJsonTree(data), type);
                callback.onSuccess(result, status, msg);
            }

            @Override
            public void onResult(boolean success, int status, String msg) {
                callback.onError(success, status, msg);
            }
        });
    }
}
