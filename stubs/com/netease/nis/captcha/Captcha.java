package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for NetEase's captcha. NetEase's service cannot be had here: a check with a captcha id
 * passes as a user would pass it, on the main thread: ready, a validate token, then closed.
 */
public class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration config;

    public static Captcha getInstance() { return INSTANCE; }

    public Captcha init(CaptchaConfiguration configuration) {
        config = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration c = config;
        if (c == null || c.listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            c.listener.onReady();
            c.listener.onValidate("true", "validate-" + c.captchaId, "");
            c.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    public void destroy() { config = null; }
}
