package com.garrilix.common.bean.walk;

import com.google.gson.annotations.SerializedName;

/**
 * Task/dpGold: the gold the floating video red packet hands out now, and the task its claim
 * (Task/dpReward) names.
 */
public class DpRewardGoldData {
    /**
     * Both are text and null when absent, so check gold before parsing it as a number.
     */
    private String gold;
    @SerializedName("task_id")
    private String taskId;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
