package com.garrilix.common.event;

/** The daily three-videos task (type 1018) ended with its reward: the task id and position; nothing subscribes to it yet. */
public class DailyVideoTaskEvent {
    private final String taskId;
    private final int position;

    /**
     * There are no getters, so taskId and position are held but cannot be read.
     */
    public DailyVideoTaskEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }
}
