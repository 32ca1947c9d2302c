package com.garrilix.common.event;

/** The newbie gift video (types 11000, 11001 doubled) ended with its reward; nothing subscribes to it yet. */
public class NewbieGiftEvent {
    /**
     * True for the doubled video (type 11001), false for type 11000.
     */
    private final boolean doubled;

    public NewbieGiftEvent(boolean doubled) {
        this.doubled = doubled;
    }
}
