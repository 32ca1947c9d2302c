package com.zzxy.httplibrary;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the HTTP library's client (the library is not served): hands requests on to
 * Retrofit and OkHttp, against the server named by HttpConfig's base URL.
 */
public class HttpManager {
    private static final HttpManager instance = new HttpManager();

    /** The ad platforms' ids per ad slot, from the app's config. */
    private final java.util.Map<String, String[]> appIds = new java.util.HashMap<>();

    private Retrofit retrofit;
    private String retrofitBaseUrl;

    public static HttpManager getInstance() {
        return instance;
    }

    /** A Retrofit service for the base URL in force now. */
    public synchronized <T> T create(Class<T> service) {
        String baseUrl = HttpConfig.getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers come on the main thread, as Retrofit delivers them on a phone
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public void setAppId(String baidu, String tencent, String id3, String id4, String id5, String id6, String slot) {
        appIds.put(slot, new String[]{baidu, tencent, id3, id4, id5, id6});
    }

    /** A null bean clears the slot. */
    public void setAppIdBean(Object bean, String slot) {
        if (bean == null) {
            appIds.remove(slot);
        }
    }
}
