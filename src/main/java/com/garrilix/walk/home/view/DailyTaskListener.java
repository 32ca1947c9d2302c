package com.garrilix.walk.home.view;

/** The progress ring of the floating red packet is full. */
public interface DailyTaskListener {
    /**
     * Takes no argument, so the listener must know which packet it watches.
     */
    void onTaskDone();
}
