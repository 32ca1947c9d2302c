package com.garrilix.common.event;

/**
 * An ad of TuiAAdView's type was seen (action 0) or clicked (action 1); or a page's ad closed,
 * named by the page's tag, with its result as data (the question screen reloads on the nine-cell
 * lottery's).
 */
public class AdEvent {
    private final int adType;
    private final int action;
    private final String tag;
    private final Object data;

    /**
     * In the ad form, tag and data stay null.
     */
    public AdEvent(int adType, int action) {
        this.adType = adType;
        this.action = action;
        this.tag = null;
        this.data = null;
    }

    /**
     * In the page form, adType and action are 0, the same as a seen ad; only a non-null tag tells
     * the two forms apart.
     */
    public AdEvent(String tag, Object data) {
        this.adType = 0;
        this.action = 0;
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }

    public int getAdType() {
        return adType;
    }

    public int getAction() {
        return action;
    }
}
