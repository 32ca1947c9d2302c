package com.garrilix.walk.home.model;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.garrilix.common.bean.TAAdBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.AdListener;
import unnamed.ScreenUtils;

/**
 * A TuiA (推啊) ad for an ad slot: loadAd asks TuiA's ad service for the slot's ad and hands it to
 * the listener on the main thread (onAdLoaded), or the failure (onAdFailed); reportExposure and
 * reportClick call the report links the ad came with, and ignore the answer. The app's TuiA key is
 * not in the tree, so the request goes without it.
 */
public class AdPresenter {
    private static final String SERVING_URL = "https://engine.lvehaisen.com/index/serving";
    /**
     * One client and one Gson are shared by all instances; OkHttp keeps its connection pool and
     * threads per client.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    private final AdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdPresenter(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String positionId, final int adType) {
        String url = Uri.parse(SERVING_URL).buildUpon()
                .appendQueryParameter("adslotId", positionId)
                .appendQueryParameter("device_id", ScreenUtils.getDeviceId())
                .build().toString();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage can be null; String.valueOf turns it into "null", so the listener
                // always gets a string.
                failed(String.valueOf(e.getMessage()), adType);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check, and the finally block closes the
                    // response on every path, which releases the connection.
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        failed("HTTP " + response.code(), adType);
                        return;
                    }
                    // Gson returns null for an empty body, so onAdLoaded can get a null bean
                    // together with an empty json.
                    final TAAdBean bean = gson.fromJson(body, TAAdBean.class);
                    final String json = body;
                    // OkHttp calls back on its own thread; the listener is called on the main
                    // thread.
                    mainHandler.post(() -> listener.onAdLoaded(bean, json));
                } catch (IOException | RuntimeException e) {
                    failed(String.valueOf(e.getMessage()), adType);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void reportExposure(String url) {
        report(url);
    }

    public void reportClick(String url) {
        report(url);
    }

    private void report(String url) {
        Request request;
        try {
            // A malformed url makes the builder throw; the report is then skipped without a call.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The answer is not read; close only releases the connection.
                response.close();
            }
        });
    }

    private void failed(final String errorMsg, final int adType) {
        mainHandler.post(() -> listener.onAdFailed(errorMsg, adType));
    }
}
