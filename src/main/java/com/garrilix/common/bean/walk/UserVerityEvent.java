package com.garrilix.common.bean.walk;

/** The user has passed the phone verification started from the page at position. */
public class UserVerityEvent {
    /**
     * A string key, unlike the int positions the other events carry.
     */
    private final String position;

    public UserVerityEvent(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
