/*
 * Event object carrying two long traffic totals, one for today and one for the month. Both are set
 * together in the constructor and can be read or replaced later through the accessors.
 */
package com.garrilix.common.bean;

/**
 * 更新流量数据EVENT
 */
public class ToolFlowNetEvent {
    /**
     * Both counts are kept exactly as passed in. No unit conversion, range check or relation
     * between them is enforced here.
     */
    private long todayFlowNetCount;
    private long monthFlowNetCount;

    public ToolFlowNetEvent(long todayFlowNetCount, long monthFlowNetCount) {
        this.todayFlowNetCount = todayFlowNetCount;
        this.monthFlowNetCount = monthFlowNetCount;
    }

    public long getMonthFlowNetCount() {
        return monthFlowNetCount;
    }

    public long getTodayFlowNetCount() {
        return todayFlowNetCount;
    }

    public void setMonthFlowNetCount(long monthFlowNetCount) {
        this.monthFlowNetCount = monthFlowNetCount;
    }

    public void setTodayFlowNetCount(long todayFlowNetCount) {
        this.todayFlowNetCount = todayFlowNetCount;
    }
}
