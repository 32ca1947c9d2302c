package com.garrilix.common.bean.walk;

import com.google.gson.annotations.SerializedName;

/**
 * Task/rewardVideo: the videos watched today for the call type and the token of the next reward.
 */
public class RewardVideoBean {
    /**
     * The JSON keys are snake_case, so these two need SerializedName; gold's key matches its field
     * name.
     */
    @SerializedName("video_num")
    private int videoNum;
    @SerializedName("rand_str")
    private String randStr;
    private int gold;

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public String getRandStr() {
        return randStr;
    }

    public void setRandStr(String randStr) {
        this.randStr = randStr;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
