package com.garrilix.common.event;

/** A message told by its code alone (1019: the music unlock dialog was closed); nothing subscribes to it yet. */
public class MessageEvent {
    /**
     * The only payload, so receivers tell messages apart by this code alone.
     */
    private final int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
