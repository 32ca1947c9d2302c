package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Redrain/signUp: the sign-up to the red-envelope rain. uGold is the rain money the user holds
 * after signing up, yuan as text.
 */
public class RedSignInfoBean {
    /**
     * The value is read from the key u_gold, so the field name itself can change freely.
     */
    @SerializedName("u_gold")
    private String uGold;

    public String getUGold() {
        return uGold;
    }

    public void setUGold(String uGold) {
        this.uGold = uGold;
    }
}
