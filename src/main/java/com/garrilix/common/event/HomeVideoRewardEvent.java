package com.garrilix.common.event;

/** The home'\''s hundred-yuan video (type 20090) ended with its reward; nothing subscribes to it yet. */
public class HomeVideoRewardEvent {
    private final int type;
    private final int count;
    private final String data;

    /**
     * There are no getters, so type, count and data are held but cannot be read.
     */
    public HomeVideoRewardEvent(int type, int count, String data) {
        this.type = type;
        this.count = count;
        this.data = data;
    }
}
