package com.garrilix.common.bean;

/**
 * The tool mode's step record (the walkInfo table): today's date, the step target and today's
 * steps, the day's sign-in state, the weight and the sports text.
 */
public class HToolSportsBean {
    /**
     * date stays null until set, but the int fields below stay 0, so an unset count and a real
     * zero look the same.
     */
    private String date;
    private int targetStep;
    private int dayStep;
    private int isSignDay;
    private int signDay;
    private int weight;
    private String sportsText;
    /**
     * signTodayCount and todaySignInCount are separate fields with their own accessors; setting
     * one never changes the other.
     */
    private int signTodayCount;
    private int todaySignInCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public int getDayStep() {
        return dayStep;
    }

    public void setDayStep(int dayStep) {
        this.dayStep = dayStep;
    }

    public int getIsSignDay() {
        return isSignDay;
    }

    public void setIsSignDay(int isSignDay) {
        this.isSignDay = isSignDay;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSportsText() {
        return sportsText;
    }

    public void setSportsText(String sportsText) {
        this.sportsText = sportsText;
    }

    public int getSignTodayCount() {
        return signTodayCount;
    }

    public void setSignTodayCount(int signTodayCount) {
        this.signTodayCount = signTodayCount;
    }

    public int getTodaySignInCount() {
        return todaySignInCount;
    }

    public void setTodaySignInCount(int todaySignInCount) {
        this.todaySignInCount = todaySignInCount;
    }
}
