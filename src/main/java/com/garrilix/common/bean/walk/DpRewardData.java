package com.garrilix.common.bean.walk;

import com.google.gson.annotations.SerializedName;

/**
 * Task/dpReward and Task/dpRewardByAid: the gold and red-envelope amount of one reward, the
 * videos still needed for the next envelope and whether today's rewards are all taken.
 */
public class DpRewardData {
    private String gold;
    @SerializedName("red_amount")
    private String redAmount;
    @SerializedName("red_need_news_num")
    private int redNeedNewsNum;
    @SerializedName("is_finish")
    private boolean finish;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public int getRedNeedNewsNum() {
        return redNeedNewsNum;
    }

    public void setRedNeedNewsNum(int redNeedNewsNum) {
        this.redNeedNewsNum = redNeedNewsNum;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
