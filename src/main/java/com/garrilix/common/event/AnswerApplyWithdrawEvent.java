package com.garrilix.common.event;

/** The answer home'\''s free-energy video (type 1006) ended with its reward: the task id and the caller'\''s code. */
public class AnswerApplyWithdrawEvent {
    private final String taskId;
    private final int code;

    /**
     * Only code has a getter; taskId is stored, but no subscriber can read it.
     */
    public AnswerApplyWithdrawEvent(String taskId, int code) {
        this.taskId = taskId;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
