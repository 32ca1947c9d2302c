package com.garrilix.common.bean;

/**
 * Redrain/withdrawInfo (and RedFallInfoBean.txInfo): how the rain money would be paid out. money
 * is yuan (text), tid and type name the withdrawal for Withdraw/cycgtx; isWx and isZf say which
 * accounts are bound; isVerifyCaptcha (captchaId, verifyMode) and isVerifyPhone what the payout
 * still needs. The client clears the verify flags once a check passed, under either name.
 */
public class RedWithdrawInfoBean {
    /**
     * money is yuan as text, so parse it before any arithmetic or comparison.
     */
    private String money;
    private String tid;
    private String type;
    /**
     * isWx and isZf are boxed and stay null until set. Unboxing them straight into a condition
     * throws.
     */
    private Boolean isWx;
    private Boolean isZf;
    private Boolean isVerifyCaptcha;
    private Boolean isVerifyPhone;
    private String captchaId;
    private String verifyMode;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getIsWx() {
        return isWx;
    }

    public void setIsWx(Boolean isWx) {
        this.isWx = isWx;
    }

    public Boolean getIsZf() {
        return isZf;
    }

    public void setIsZf(Boolean isZf) {
        this.isZf = isZf;
    }

    public Boolean getIsVerifyCaptcha() {
        return isVerifyCaptcha;
    }

    public void setIsVerifyCaptcha(Boolean isVerifyCaptcha) {
        this.isVerifyCaptcha = isVerifyCaptcha;
    }

    public Boolean getIsVerifyPhone() {
        return isVerifyPhone;
    }

    public void setIsVerifyPhone(Boolean isVerifyPhone) {
        this.isVerifyPhone = isVerifyPhone;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getVerifyMode() {
        return verifyMode;
    }

    public void setVerifyMode(String verifyMode) {
        this.verifyMode = verifyMode;
    }

    /**
     * getVerifyCaptcha and setVerifyCaptcha are a second pair over the same isVerifyCaptcha field,
     * so writing through either changes what both getters return. isVerifyPhone has only one pair.
     */
    public Boolean getVerifyCaptcha() {
        return isVerifyCaptcha;
    }

    public void setVerifyCaptcha(Boolean verifyCaptcha) {
        this.isVerifyCaptcha = verifyCaptcha;
    }
}
