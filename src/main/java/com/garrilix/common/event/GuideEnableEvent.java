package com.garrilix.common.event;

/** Lets the held-back home guides show again; handle() marks the event as taken. */
public class GuideEnableEvent {
    private boolean handled;

    /**
     * This is one-way: once handled, isHandled stays true for every later reader of this event.
     */
    public void handle() {
        handled = true;
    }

    public boolean isHandled() {
        return handled;
    }
}
