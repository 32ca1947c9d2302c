package com.garrilix.common.bean;

/**
 * The tool mode's sign-in record (the walkInfo table): the last sign-in date, the days signed and
 * the cool-down times of the walk, go-walk, run and water cards.
 */
public class HToolSignInBean {
    /**
     * Kept as text. Compare it only with a date written in the same format.
     */
    private String signInDate;
    private int signDay;
    private int signSumCount;
    private int signAlwayDay;
    /**
     * The cool-down times are longs. A millisecond value past Integer.MAX_VALUE, 2147483647 ms or
     * about 24.8 days, still fits.
     */
    private long walkCDTime;
    private long goWalkCDTime;
    private long runCDTime;
    private long waterCDTime;
    /**
     * An int that counts up from 0, its Java default.
     */
    private int todaySignInCount;

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public int getSignSumCount() {
        return signSumCount;
    }

    public void setSignSumCount(int signSumCount) {
        this.signSumCount = signSumCount;
    }

    public int getSignAlwayDay() {
        return signAlwayDay;
    }

    public void setSignAlwayDay(int signAlwayDay) {
        this.signAlwayDay = signAlwayDay;
    }

    public long getWalkCDTime() {
        return walkCDTime;
    }

    public void setWalkCDTime(long walkCDTime) {
        this.walkCDTime = walkCDTime;
    }

    public long getGoWalkCDTime() {
        return goWalkCDTime;
    }

    public void setGoWalkCDTime(long goWalkCDTime) {
        this.goWalkCDTime = goWalkCDTime;
    }

    public long getRunCDTime() {
        return runCDTime;
    }

    public void setRunCDTime(long runCDTime) {
        this.runCDTime = runCDTime;
    }

    public long getWaterCDTime() {
        return waterCDTime;
    }

    public void setWaterCDTime(long waterCDTime) {
        this.waterCDTime = waterCDTime;
    }

    public int getTodaySignInCount() {
        return todaySignInCount;
    }

    public void setTodaySignInCount(int todaySignInCount) {
        this.todaySignInCount = todaySignInCount;
    }
}
