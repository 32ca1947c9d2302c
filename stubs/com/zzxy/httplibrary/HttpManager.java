package com.zzxy.httplibrary;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the HTTP library's client (the library is not served): hands requests on to
 * Retrofit and OkHttp, against the server named by HttpConfig's base URL.
 */
public class HttpManager {
    private static final HttpManager instance = new HttpManager();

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
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }
}
