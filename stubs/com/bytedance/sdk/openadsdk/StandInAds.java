// Stand-in for the Pangle (CSJ) ad SDK's internals: the main-thread hand-off that every load and show uses.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/** Runs the SDK's callbacks on the main thread, in the order they are posted. */
final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
