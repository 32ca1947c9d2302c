package com.garrilix.common.bean;

/** Gold handed out by the server, with its message. */
public class GoldBean {
    /**
     * The server's message for this grant. It may be null.
     */
    private String msg;

    private int gold;
    private int hongbao;
    /**
     * money and user_money are doubles, while the gold and hongbao counts are ints. Format the
     * doubles for display rather than testing them for equality.
     */
    private double money;
    private String did;
    private int user_gold;
    private double user_money;
    private int user_hongbao;
    private String fanbei_text;
    private String tx_tips;
    private String detx_text;
    private String btn_text;
    private String reward_text;
    private boolean is_finish;
    private int type;
    private boolean lastOne;
    /** Progress toward the next withdrawal, in percent. */
    private int jindu_num;
    // type: which request handed out the gold (set by the home presenter); lastOne: the header task's last use

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public int getUser_hongbao() {
        return user_hongbao;
    }

    public void setUser_hongbao(int user_hongbao) {
        this.user_hongbao = user_hongbao;
    }

    public String getFanbei_text() {
        return fanbei_text;
    }

    public void setFanbei_text(String fanbei_text) {
        this.fanbei_text = fanbei_text;
    }

    public String getTx_tips() {
        return tx_tips;
    }

    public void setTx_tips(String tx_tips) {
        this.tx_tips = tx_tips;
    }

    public String getDetx_text() {
        return detx_text;
    }

    public void setDetx_text(String detx_text) {
        this.detx_text = detx_text;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getReward_text() {
        return reward_text;
    }

    public void setReward_text(String reward_text) {
        this.reward_text = reward_text;
    }

    /**
     * The get prefix makes Kotlin see the property is_finish.
     */
    public boolean getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Kotlin sees the property lastOne.
     */
    public boolean getLastOne() {
        return lastOne;
    }

    public void setLastOne(boolean lastOne) {
        this.lastOne = lastOne;
    }

    public int getJindu_num() {
        return jindu_num;
    }

    public void setJindu_num(int jindu_num) {
        this.jindu_num = jindu_num;
    }

    /** How many doublings are left (the gold dialog's double button); the corner tag's text; whether this gold was doubled. */
    private int remain;
    private String jiaobiao_text;
    private boolean is_double;

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getJiaobiao_text() {
        return jiaobiao_text;
    }

    public void setJiaobiao_text(String jiaobiao_text) {
        this.jiaobiao_text = jiaobiao_text;
    }

    /**
     * Kotlin sees the property isIs_double.
     */
    public boolean isIs_double() {
        return is_double;
    }

    public void setIs_double(boolean is_double) {
        this.is_double = is_double;
    }
}
