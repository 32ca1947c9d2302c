package com.garrilix.common.event;

/** The answer withdraw video (type 1007) ended with its reward: the task id and position; nothing subscribes to it yet. */
public class AnswerWithdrawRewardEvent {
    private final String taskId;
    private final int position;

    /**
     * There are no getters, so taskId and position cannot be read from the event.
     */
    public AnswerWithdrawRewardEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }
}
