package com.garrilix.common.event;

/** The wallet withdraw video (type 1014) ended with its reward: the task id and position; nothing subscribes to it yet. */
public class WalletWithdrawEvent {
    /**
     * The task id and position of the wallet withdraw, fixed at construction.
     */
    private final String taskId;
    private final int position;

    public WalletWithdrawEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }
}
