package com.garrilix.common.bean.tx;

/**
 * The WeChat user as WeChat's sns/userinfo answers it (read with Gson).
 */
public class WechatBean {
    /**
     * No setters: Gson fills the private fields directly.
     */
    private String openid;
    private String nickname;
    /**
     * A primitive int, so a missing sex reads as 0.
     */
    private int sex;
    private String province;
    private String city;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
