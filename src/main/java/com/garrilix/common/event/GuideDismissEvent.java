package com.garrilix.common.event;

/** A home task guide was closed by a tap on its target; state names the guide (0 idiom, 1 video). */
public class GuideDismissEvent {
    private final int state;

    /**
     * Only 0 and 1 name a guide; any other state matches none.
     */
    public GuideDismissEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
