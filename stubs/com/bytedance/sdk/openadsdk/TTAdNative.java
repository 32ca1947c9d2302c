// Stand-in for the Pangle (CSJ) ad SDK's loader (com.bytedance.sdk.openadsdk.TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Loads the formats the app asks for. Every load succeeds: the callbacks come on the main thread
 * with a stand-in ad for the slot's code id.
 */
public final class TTAdNative {

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Loads and renders a splash ad; timeout is in milliseconds and never runs out here. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        StandInAds.post(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context, slot.getCodeId()));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandInAds.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.getCodeId())));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandInAds.post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.getCodeId())));
    }

    /** A banner: one rendered view. */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StandInAds.post(() -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context, slot.getCodeId()))));
    }

    /** A feed (information-flow) ad: one rendered view. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StandInAds.post(() -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context, slot.getCodeId()))));
    }
}
