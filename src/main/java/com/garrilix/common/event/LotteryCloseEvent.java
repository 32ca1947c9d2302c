package com.garrilix.common.event;

/** The lottery page was closed; value true when it closed without showing an ad. */
public class LotteryCloseEvent {
    /**
     * Boxed, so it may be null; check before unboxing to boolean.
     */
    private final Boolean value;

    public LotteryCloseEvent(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }
}
