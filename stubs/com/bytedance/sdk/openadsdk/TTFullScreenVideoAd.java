// Stand-in for the Pangle (CSJ) ad SDK's full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A loaded full-screen (or interstitial full-screen) video. Showing it reports, in order on the
 * main thread: shown, video complete, closed. An ad is shown once.
 */
public final class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onAdClose();
    }

    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity; the real SDK opens its own video page.
     */
    public void showFullScreenVideoAd(Activity activity) {
        mediationManager.markShown();
        StandInAds.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        StandInAds.post(() -> {
            if (listener != null) listener.onVideoComplete();
        });
        StandInAds.post(() -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
