package com.garrilix.common.event;

/** A task video (types 12000, 13000, 14000, 18000, 22000) ended with its reward: the task id and position; nothing subscribes to it yet. */
public class GenericTaskEvent {
    private final String taskId;
    private final int position;

    /**
     * There are no getters, so taskId and position are held but cannot be read.
     */
    public GenericTaskEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }
}
