// Stand-in for the Pangle (CSJ) ad SDK's rendered banner / feed ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A rendered ad: a plain view that the app puts into its container. */
public final class TTNativeExpressAd {
    private final View view;
    private final MediationBaseManager mediationManager;

    TTNativeExpressAd(Context context, String codeId) {
        TextView text = new TextView(context);
        text.setText("广告");
        view = text;
        mediationManager = new MediationBaseManager(codeId);
    }

    public View getExpressAdView() {
        return view;
    }

    /** The stand-in's view is drawn when it is made, so there is nothing left to render. */
    public void render() {
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
