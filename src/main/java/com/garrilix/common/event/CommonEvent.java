package com.garrilix.common.event;

/** An event told by its code alone (1020: the music list was left); nothing subscribes to it yet. */
public class CommonEvent {
    private final int code;

    /**
     * Its codes, such as 1020, lie outside the EventCodes range of 3001 to 3108.
     */
    public CommonEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
