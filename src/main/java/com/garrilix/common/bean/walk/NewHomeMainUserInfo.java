package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Home list item of type 1, the header with the user's balances and step reward state. stepSum
 * and headTaskLoaded are kept on the client and are not part of the server data.
 */
public class NewHomeMainUserInfo {
    /**
     * Null until setData is called or Gson fills it; every read through getData() needs a null
     * check.
     */
    private NewHomeMainUserInfoDataBean data;
    /**
     * stepSum and headTaskLoaded sit outside data, so replacing data through setData leaves both
     * as the client set them.
     */
    private int stepSum;
    /**
     * A new instance starts with headTaskLoaded false and taskBeanList null.
     */
    private boolean headTaskLoaded;
    /** The header's task slots (Task/headerTaskList), loaded after the home data. */
    private List<MainHeaderTaskBean> taskBeanList;

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show here.
     */
    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public NewHomeMainUserInfoDataBean getData() {
        return data;
    }

    /**
     * Same value as isHeadTaskLoaded(); Kotlin callers write it as headTaskLoaded and read it as
     * isHeadTaskLoaded, so both getters exist.
     */
    public boolean getHeadTaskLoaded() {
        return headTaskLoaded;
    }

    public int getStepSum() {
        return stepSum;
    }

    public boolean isHeadTaskLoaded() {
        return headTaskLoaded;
    }

    public void setData(NewHomeMainUserInfoDataBean data) {
        this.data = data;
    }

    public void setHeadTaskLoaded(boolean headTaskLoaded) {
        this.headTaskLoaded = headTaskLoaded;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    /**
     * yundong_red_time is in seconds. lockGoldText and lockMoneyText are client flags that hold the
     * balance texts while their change animation runs.
     */
    public static class NewHomeMainUserInfoDataBean {
        private String nickname;
        private int gold;
        /**
         * The balance as sent by the server, shown as is; read as a field by its callers, while
         * getMoney() gives its numeric value.
         */
        public String money;
        /**
         * Read straight as a double with no fallback like getMoney's; a value Gson cannot read as
         * a number fails the whole parse.
         */
        private double xjhb_money;
        /** The apps of the header's download carousel. */
        private List<JumpAppDataBean> jump_app_data;
        private int residuetime;
        /**
         * The field keeps its is prefix; the accessors are isOldUser() and setOldUser(), which
         * Kotlin sees as one property isOldUser.
         */
        private boolean isOldUser;
        private int yundong_red_time;
        private int yundong_red_remain;
        private boolean show_lmkhb_tx;
        private boolean xjhb_record;
        private boolean baiyuan_guide;
        private boolean sign_tips;
        private int app_lunbo_time;
        private String kf_url;
        private String pfhb_icon;
        private String cgpfrk_icon;
        private String kspl100_zip_src;
        private String kspl100_btn_src;
        private boolean lockGoldText;
        private boolean lockMoneyText;

        public List<JumpAppDataBean> getJump_app_data() {
            return jump_app_data;
        }

        public void setJump_app_data(List<JumpAppDataBean> jump_app_data) {
            this.jump_app_data = jump_app_data;
        }

        public int getApp_lunbo_time() {
            return app_lunbo_time;
        }

        public String getCgpfrk_icon() {
            return cgpfrk_icon;
        }

        /**
         * gold is a whole number, while the money balance is text read through getMoney().
         */
        public int getGold() {
            return gold;
        }

        public String getKf_url() {
            return kf_url;
        }

        public String getKspl100_btn_src() {
            return kspl100_btn_src;
        }

        public String getKspl100_zip_src() {
            return kspl100_zip_src;
        }

        /**
         * Kotlin callers read these as lockGoldText and lockMoneyText through the get prefix.
         */
        public boolean getLockGoldText() {
            return lockGoldText;
        }

        public boolean getLockMoneyText() {
            return lockMoneyText;
        }

        /**
         * money as a number; 0 when it is missing or not numeric.
         */
        public double getMoney() {
            // trim here matters only for the blank check: "   " returns 0 before parsing, while
            // parseDouble itself ignores surrounding spaces.
            if (money == null || money.trim().isEmpty()) {
                return 0;
            }
            try {
                // For example " 12.50 " gives 12.5; "NaN" and "Infinity" also parse and are
                // returned as they are.
                return Double.parseDouble(money.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String getNickname() {
            return nickname;
        }

        public String getPfhb_icon() {
            return pfhb_icon;
        }

        public int getResiduetime() {
            return residuetime;
        }

        public double getXjhb_money() {
            return xjhb_money;
        }

        public int getYundong_red_remain() {
            return yundong_red_remain;
        }

        public int getYundong_red_time() {
            return yundong_red_time;
        }

        public boolean isBaiyuan_guide() {
            return baiyuan_guide;
        }

        public boolean isOldUser() {
            return isOldUser;
        }

        public boolean isShow_lmkhb_tx() {
            return show_lmkhb_tx;
        }

        public boolean isSign_tips() {
            return sign_tips;
        }

        public boolean isXjhb_record() {
            return xjhb_record;
        }

        public void setApp_lunbo_time(int app_lunbo_time) {
            this.app_lunbo_time = app_lunbo_time;
        }

        public void setBaiyuan_guide(boolean baiyuan_guide) {
            this.baiyuan_guide = baiyuan_guide;
        }

        public void setCgpfrk_icon(String cgpfrk_icon) {
            this.cgpfrk_icon = cgpfrk_icon;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setKf_url(String kf_url) {
            this.kf_url = kf_url;
        }

        public void setKspl100_btn_src(String kspl100_btn_src) {
            this.kspl100_btn_src = kspl100_btn_src;
        }

        public void setKspl100_zip_src(String kspl100_zip_src) {
            this.kspl100_zip_src = kspl100_zip_src;
        }

        public void setLockGoldText(boolean lockGoldText) {
            this.lockGoldText = lockGoldText;
        }

        public void setLockMoneyText(boolean lockMoneyText) {
            this.lockMoneyText = lockMoneyText;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOldUser(boolean isOldUser) {
            this.isOldUser = isOldUser;
        }

        public void setPfhb_icon(String pfhb_icon) {
            this.pfhb_icon = pfhb_icon;
        }

        public void setResiduetime(int residuetime) {
            this.residuetime = residuetime;
        }

        public void setShow_lmkhb_tx(boolean show_lmkhb_tx) {
            this.show_lmkhb_tx = show_lmkhb_tx;
        }

        public void setSign_tips(boolean sign_tips) {
            this.sign_tips = sign_tips;
        }

        public void setXjhb_money(double xjhb_money) {
            this.xjhb_money = xjhb_money;
        }

        public void setXjhb_record(boolean xjhb_record) {
            this.xjhb_record = xjhb_record;
        }

        public void setYundong_red_remain(int yundong_red_remain) {
            this.yundong_red_remain = yundong_red_remain;
        }

        public void setYundong_red_time(int yundong_red_time) {
            this.yundong_red_time = yundong_red_time;
        }
    }
}
