// Stand-in for the Pangle (CSJ) ad SDK's fallback splash request (com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo).
package com.bytedance.sdk.openadsdk.mediation.ad;

/** The network, app id, app key and extra of the splash to fall back on; the app subclasses it. */
public class MediationSplashRequestInfo {
    private final String adnName;
    private final String appId;
    private final String appKey;
    private final String extra;

    public MediationSplashRequestInfo(String adnName, String appId, String appKey, String extra) {
        this.adnName = adnName;
        this.appId = appId;
        this.appKey = appKey;
        this.extra = extra;
    }

    public String getAdnName() {
        return adnName;
    }
}
