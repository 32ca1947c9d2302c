package com.netease.nis.captcha;

/** Stand-in for NetEase captcha's listener. */
public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
