package com.garrilix.common.bean.walk;

/**
 * One gold record (Gold/records): what it was for, the gold (negative when spent) and when.
 */
public class CountInfoBean {
    /**
     * The only numeric fields are id and gold, and both read 0 when absent.
     */
    private int id;
    private String title;
    /**
     * May be negative, so show it with its sign rather than as an absolute value.
     */
    private int gold;
    /**
     * Kept as the text sent and never parsed here.
     */
    private String time;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
