package com.garrilix.common.bean.walk;

/** The random red-packet task'\''s video (type 19000) ended with its reward: position and source; nothing subscribes to it yet. */
public class RedPackRewardEvent {
    private final int position;
    private final String source;

    /**
     * source is stored as given and may be null.
     */
    public RedPackRewardEvent(int position, String source) {
        this.position = position;
        this.source = source;
    }
}
