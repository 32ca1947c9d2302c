package com.netease.nis.captcha;

import android.content.Context;

/** Stand-in for NetEase captcha's configuration: the id, mode and listener of one check. */
public class CaptchaConfiguration {
    public enum ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    final String captchaId;
    final ModeType mode;
    final CaptchaListener listener;

    CaptchaConfiguration(Builder b) {
        captchaId = b.captchaId;
        mode = b.mode;
        listener = b.listener;
    }

    public static class Builder {
        String captchaId;
        ModeType mode = ModeType.MODE_INTELLIGENT_NO_SENSE;
        CaptchaListener listener;

        public Builder captchaId(String id) { captchaId = id; return this; }
        public Builder mode(ModeType m) { mode = m; return this; }
        public Builder listener(CaptchaListener l) { listener = l; return this; }
        public Builder size(String size) { return this; }
        public Builder timeout(long millis) { return this; }
        public Builder debug(boolean debug) { return this; }
        public CaptchaConfiguration build(Context context) { return new CaptchaConfiguration(this); }
    }
}
