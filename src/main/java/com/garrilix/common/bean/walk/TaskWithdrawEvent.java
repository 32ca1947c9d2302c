package com.garrilix.common.bean.walk;

/** A withdraw task'\''s video (types 24000, 24001) ended with its reward: the position (24001: its own type) and the task'\''s type (the task id the caller gave). */
public class TaskWithdrawEvent {
    /**
     * Both are fixed at construction; type is text even though it holds a task id.
     */
    private final int position;
    private final String type;

    public TaskWithdrawEvent(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
