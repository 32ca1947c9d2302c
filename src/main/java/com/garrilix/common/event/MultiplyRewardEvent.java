package com.garrilix.common.event;

/** The doubling video of the home'\''s video reward (type 16000) ended with its reward: position, count, doubled; nothing subscribes to it yet. */
public class MultiplyRewardEvent {
    private final int position;
    private final int count;
    private final boolean doubled;

    /**
     * All three values are fixed at construction and never change after posting.
     */
    public MultiplyRewardEvent(int position, int count, boolean doubled) {
        this.position = position;
        this.count = count;
        this.doubled = doubled;
    }
}
