package com.garrilix.common.event;

/** A reward video closed without its reward (skipped) or did not load: the flow'\''s type and the caller'\''s code. */
public class AdSkipEvent {
    private final int type;
    private final int code;

    /**
     * code is whatever the caller passed in; subscribers compare it with their own value.
     */
    public AdSkipEvent(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }
}
