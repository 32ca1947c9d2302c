package com.garrilix.common.bean.walk;

/**
 * One task of the home header (Task/headerTaskList): times is the countdown in seconds
 * before it can be taken again (1 or less: ready).
 */
public class MainHeaderTaskBean {
    private int task_id;
    /**
     * A text key; the "signed" task is the one whose card comes in sign_data.
     */
    private String type;
    private String name;
    private String icon;
    /**
     * Kept as text, as sent; nothing here parses it as a number.
     */
    private String gold;
    private int times;
    private int remain_num;
    private int status;
    /** The header slot: 0 left top, 1 left bottom, 2 right top, 3 right bottom. */
    private int position;
    /** The step reward's amount text (bsjl). */
    private String money;
    /** The sign-in card of the "signed" task: its days, the Alipay binding, whether today is done. */
    private SignInDataHomeBean sign_data;

    /**
     * Values outside 0 to 3 are not rejected here; the caller decides what to do with them.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Null when the answer carries no sign_data.
     */
    public SignInDataHomeBean getSign_data() {
        return sign_data;
    }

    public void setSign_data(SignInDataHomeBean sign_data) {
        this.sign_data = sign_data;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(int remain_num) {
        this.remain_num = remain_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
