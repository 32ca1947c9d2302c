package com.garrilix.common.event;

/** A sign-in or withdraw video (types 4001, 4002, 20010 … 20120) ended with its reward: the task id and the caller'\''s code. */
public class SignInRewardEvent {
    private final String taskId;
    /**
     * The caller's own code, handed back so the caller can tell its request apart.
     */
    private final int code;

    public SignInRewardEvent(String taskId, int code) {
        this.taskId = taskId;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
