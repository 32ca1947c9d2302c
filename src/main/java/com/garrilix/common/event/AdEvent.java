package com.garrilix.common.event;

/** An ad of TuiAAdView's type was seen (action 0) or clicked (action 1). */
public class AdEvent {
    private final int adType;
    private final int action;

    public AdEvent(int adType, int action) {
        this.adType = adType;
        this.action = action;
    }

    public int getAdType() {
        return adType;
    }

    public int getAction() {
        return action;
    }
}
