package com.garrilix.common.bean.walk;

/**
 * AliPay/authStr as the walk module reads it: auth_str is handed to the Alipay SDK as is.
 */
public class ZfbAuthBean {
    /**
     * Passed on unchanged; null when the answer has no auth_str.
     */
    private String auth_str;

    public String getAuth_str() {
        return auth_str;
    }

    public void setAuth_str(String auth_str) {
        this.auth_str = auth_str;
    }
}
