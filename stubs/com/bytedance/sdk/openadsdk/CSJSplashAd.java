// Stand-in for the Pangle (CSJ) ad SDK's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A rendered splash ad. Showing it puts a plain view into the container, then reports the show
 * and, right after, the close (close type 1, skipped).
 */
public final class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Context context;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(Context context, String codeId) {
        this.context = context;
        this.mediationManager = new MediationBaseManager(codeId);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        if (container != null) {
            TextView view = new TextView(container.getContext());
            view.setText("广告");
            container.addView(view);
        }
        StandInAds.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        StandInAds.post(() -> {
            if (listener != null) listener.onSplashAdClose(this, 1);
        });
    }
}
