// Stand-in for the Pangle (CSJ) ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Initialises the stand-in SDK; once initialised, its ad manager creates the loaders. Nothing is
 * fetched: every load succeeds with a plain stand-in ad.
 */
public final class TTAdSdk {

    /** The outcome of {@link #init}, on the main thread. */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Ignores config and never fails, unlike the real SDK.
        ready = true;
        if (callback != null) {
            StandInAds.post(callback::success);
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
