package com.garrilix.common.event;

/** The answer home'\''s sign-in video (type 1005) ended with its reward: the task id and the caller'\''s code. */
public class AnswerSignEvent {
    private final String taskId;
    private final int code;

    /**
     * Only code is readable; taskId is kept without a getter.
     */
    public AnswerSignEvent(String taskId, int code) {
        this.taskId = taskId;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
