package com.garrilix.common.bean.walk;

/**
 * WeChat's answer to an authorization request: the auth code and the position the request was
 * sent with, so that only the page that asked takes it.
 */
public class BindWXEvent {
    /**
     * Both are final, so no subscriber can change what another one reads.
     */
    private final String code;
    private final String position;

    public BindWXEvent(String code, String position) {
        this.code = code;
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public String getPosition() {
        return position;
    }
}
