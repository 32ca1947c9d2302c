package com.garrilix.common.bean.walk;

/** An exercise reward: the task id, whether a video earned it, the position, and the video'\''s data (type 21000). */
public class YunDongEvent {
    /**
     * These five are the named positions; the constructors take any int without checking it.
     */
    public static final int POSITION_STEP = 1;
    public static final int POSITION_MONEY_RED = 2;
    public static final int POSITION_RED = 3;
    public static final int POSITION_RED_TWICE = 4;
    public static final int POSITION_RANDOM_COIN = 5;

    private final String taskId;
    private final boolean fromVideo;
    private final int position;
    private final String data;

    public YunDongEvent(String taskId, boolean fromVideo, int position) {
        // The short constructor sets data to "0", so getData() is never null for events built
        // through it.
        this(taskId, fromVideo, position, "0");
    }

    public YunDongEvent(String taskId, boolean fromVideo, int position, String data) {
        this.taskId = taskId;
        this.fromVideo = fromVideo;
        this.position = position;
        this.data = data;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isFromVideo() {
        return fromVideo;
    }

    public int getPosition() {
        return position;
    }

    public String getData() {
        return data;
    }
}
