package com.garrilix.common.event;

/** A task'\''s reward video (type 23000) ended with its reward: the task id and position. */
public class TaskRewardEvent {
    /**
     * The task id and position together tell receivers which task earned the reward.
     */
    private final String taskId;
    private final int position;

    public TaskRewardEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getPosition() {
        return position;
    }
}
