// Stand-in for the Pangle (CSJ) ad SDK's per-ad mediation state (com.bytedance.sdk.openadsdk.mediation.manager).
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;

/**
 * Readiness and eCPM of one ad. Every stand-in ad is served by the "pangle" network at an eCPM of
 * 0 for the requested code id; it is ready until shown or destroyed.
 */
public final class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private boolean ready = true;

    public MediationBaseManager(String codeId) {
        ecpm = new MediationAdEcpmInfo("pangle", "", codeId, "0", 0, "", "");
    }

    public boolean isReady() {
        return ready;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.singletonList(ecpm);
    }

    public void destroy() {
        ready = false;
    }

    /** A shown video cannot be shown again. */
    public void markShown() {
        ready = false;
    }
}
