package com.garrilix.common.bean.walk;

/** A home flow task'\''s video (types 20000, 22000) ended with its reward: task id, position, count; nothing subscribes to it yet. */
public class HomeRewardVideoTaskEvent {
    /** The position of the home flow's reward task. */
    public static final int POSITION_FLOW_REWARD_TASK = 1;

    /**
     * No getters exist, so a subscriber needs them added before it can read taskId, position or
     * count.
     */
    private final String taskId;
    private final int position;
    private final int count;

    public HomeRewardVideoTaskEvent(String taskId, int position, int count) {
        this.taskId = taskId;
        this.position = position;
        this.count = count;
    }
}
