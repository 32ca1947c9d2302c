package com.garrilix.common.event;

/** A reward video of the reward-video flow (RewardVideoDispatcher type 5000 and its kin) ended with its reward: the flow's type and the caller's code (the position given to setTaskInfo). */
public class ContinueEvent {
    /** The type of the reward-video flow, which its subscribers check. */
    public static final int TYPE_DEFAULT = 5000;

    private final int type;
    private final int code;

    /**
     * Subscribers match type to TYPE_DEFAULT first, then match code to the position they gave
     * setTaskInfo.
     */
    public ContinueEvent(int type, int code) {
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
