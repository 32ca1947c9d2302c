package com.garrilix.common.bean.walk;

import java.util.List;

/** The old me page's user row: the user's gold, money, withdrawals and the marquee's words. */
public class HomeMeUserInfo {
    private DataBean data;

    /**
     * The row is built around this data, and data has no setter afterwards.
     */
    public HomeMeUserInfo(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only gold has a setter, so the row's gold can be updated in place while the rest stays as
     * built.
     */
    public static class DataBean {
        private int gold;
        private String nickname;
        private String regTime;
        /**
         * money and withdraw are text as sent, unlike gold, which is an int.
         */
        private String money;
        private String withdraw;
        private String userhead;
        /**
         * Null when the body lacks it, so check it before filling the marquee.
         */
        private List<MarqueeViewBean> ad_word;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRegTime() {
            return regTime;
        }

        public String getMoney() {
            return money;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public String getUserhead() {
            return userhead;
        }

        public List<MarqueeViewBean> getAd_word() {
            return ad_word;
        }
    }
}
