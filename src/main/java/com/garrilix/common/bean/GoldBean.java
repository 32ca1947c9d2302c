package com.garrilix.common.bean;

/** Gold handed out by the server, with its message. */
public class GoldBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
