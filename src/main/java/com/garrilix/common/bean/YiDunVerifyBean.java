package com.garrilix.common.bean;

/** Yidun/verify's answer: whether the captcha check passed. */
public class YiDunVerifyBean {
    /**
     * There is no setter, so this stays false unless the answer fills it.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
