package com.garrilix.common.event;

/** A reward video that RewardVideoPresenter showed for a request code ended with its reward. */
public class VideoAdEvent {
    /**
     * Matches the code the showing page passed, so pages tell their videos apart.
     */
    private final int requestCode;

    public VideoAdEvent(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
