package com.garrilix.common.event;

/** A sign-in video (type 8000) ended with its reward, at a position. */
public class SignInEvent {
    /**
     * The position the sign-in video was shown for, fixed at construction.
     */
    private final int position;

    public SignInEvent(int position) {
        this.position = position;
    }

    /** Posted only once the reward is due. */
    public boolean isSuccess() {
        return true;
    }
}
