package com.walk.server;

import static com.walk.server.Json.obj;

import java.security.SecureRandom;
import java.util.Map;

/**
 * The Alipay and NetEase (Yidun) helpers: AliPay/authStr, AliPay/userAuth, Yidun/oneclick,
 * Yidun/sendCode, Yidun/verify, Yidun/errRecord, Yidun/verifyStatus,
 * Yidun/submitVerify. No SMS goes out: sendCode answers the code it
 * made, and verify and Users/bindPhone accept only that code.
 */
final class VerifyEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private VerifyEndpoints() {
    }

    static void addTo(Map<String, Endpoint> routes) {
        routes.put("AliPay/authStr", VerifyEndpoints::alipayAuthString);
        routes.put("AliPay/userAuth", VerifyEndpoints::alipayBind);
        routes.put("Yidun/oneclick", VerifyEndpoints::oneClick);
        routes.put("Yidun/sendCode", VerifyEndpoints::sendCode);
        routes.put("Yidun/verify", VerifyEndpoints::verify);
        routes.put("Yidun/errRecord", VerifyEndpoints::errorRecord);
        routes.put("Yidun/verifyStatus", VerifyEndpoints::verifyStatus);
        routes.put("Yidun/submitVerify", VerifyEndpoints::submitVerify);
    }

    /** AliPay/authStr (AlipayAuthBean.Result, ZfbAuthBean): the auth string the Alipay SDK takes. */
    static Object alipayAuthString(Call c) {
        String target = c.user.uid + "_" + c.now();
        String auth = "apiname=com.alipay.account.auth&app_id=standin&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=standin"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + target + "&sign_type=RSA2&sign=standin";
        return obj("auth_str", auth, "target_id", target);
    }

    /** AliPay/userAuth (user_id, alipay_open_id, auth_code): binds Alipay; needs the auth code. */
    static Object alipayBind(Call c) {
        if (c.field("auth_code") == null) throw new Refused("支付宝授权失败");
        String account = c.field("user_id", "alipay_open_id");
        if (account == null) throw new Refused("支付宝账号缺失");
        c.user.alipayUserId = account;
        return obj("bind_ali", true, "alipay_user_id", account);
    }

    /**
     * Yidun/oneclick (token, accessToken): the one-click phone login; binds the number the tokens
     * stand for (made from their hash, as no carrier is asked).
     */
    static Object oneClick(Call c) {
        String token = c.field("token");
        String accessToken = c.field("accessToken", "access_token");
        if (token == null || accessToken == null) throw new Refused("一键登录失败，请使用验证码登录");
        long number = Math.floorMod((long) (token + accessToken).hashCode(), 1_000_000_000L);
        c.user.phone = "13" + String.format("%09d", number);
        return obj(
                "phone", UserState.maskPhone(c.user.phone),
                "bind_phone", true,
                "isVerifyPhone", false,
                "isVerifyCaptcha", false,
                "captchaId", "",
                "verifyMode", "",
                "remainNum", Math.max(0, UserState.WITHDRAWALS_PER_DAY - c.user.withdrawalsOn(c.today())));
    }

    /** Yidun/sendCode (phone): makes a six-digit code for the phone, at most one a minute. */
    static Object sendCode(Call c) {
        String phone = c.field("phone", "mobile");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
        UserState u = c.user;
        if (phone.equals(u.lastCodePhone) && u.lastCode != null && c.now() - u.lastCodeTime < 60) {
            throw new Refused("验证码发送太频繁，请稍后再试");
        }
        u.lastCode = String.format("%06d", RANDOM.nextInt(1_000_000));
        u.lastCodePhone = phone;
        u.lastCodeTime = c.now();
        return obj("send", true, "phone", UserState.maskPhone(phone), "code", u.lastCode, "expire", UserState.CODE_SECONDS);
    }

    /**
     * Yidun/verify (uid, validate, captcha_id, code): with a code (code or yzm), it must be the last
     * code sent and still valid; without one, the captcha's validate string must be there. A
     * failure counts toward the day's verify failures.
     */
    static Object verify(Call c) {
        UserState u = c.user;
        if (u.verifyFailuresToday >= UserState.VERIFY_FAILURES_PER_DAY) throw new Refused("今日验证失败次数过多，请明天再试");
        String code = c.field("code", "yzm");
        boolean ok = code != null
                ? code.equals(u.lastCode) && c.now() - u.lastCodeTime <= UserState.CODE_SECONDS
                : c.field("validate") != null;
        if (!ok) {
            u.verifyFailuresToday++;
            throw new Refused(code != null ? "验证码错误" : "验证失败，请重试");
        }
        if (code != null) u.lastCode = null;
        String captchaId = c.field("captcha_id");
        return obj("result", true, "captcha_id", captchaId == null ? "" : captchaId, "verify_mode", "",
                "gold", 0, "user_gold", u.gold);
    }

    /** Yidun/errRecord (YiDunVerifyErrorBean.Result): counts a failed check; too many lock the day. */
    static Object errorRecord(Call c) {
        UserState u = c.user;
        u.verifyFailuresToday++;
        boolean out = u.verifyFailuresToday >= UserState.VERIFY_FAILURES_PER_DAY;
        return obj("captcha_verify_out", out,
                "captcha_verify_out_text", out ? "今日验证失败次数过多，请明天再试" : "",
                "fail_count", u.verifyFailuresToday);
    }

    /** Yidun/verifyStatus: whether the user has passed the verification (Yidun/submitVerify). */
    static Object verifyStatus(Call c) {
        UserState u = c.user;
        return obj("verified", u.verified, "is_verify", u.verified ? 1 : 0, "phone", UserState.maskPhone(u.phone),
                "failures_left", Math.max(0, UserState.VERIFY_FAILURES_PER_DAY - u.verifyFailuresToday));
    }

    /**
     * Yidun/submitVerify (user_type, user_token): passes the verification with a token; a missing
     * token counts as a failure, VERIFY_FAILURES_PER_DAY a day.
     */
    static Object submitVerify(Call c) {
        UserState u = c.user;
        if (u.verified) return verifyStatus(c);
        if (u.verifyFailuresToday >= UserState.VERIFY_FAILURES_PER_DAY) throw new Refused("今日验证失败次数过多，请明天再试");
        if (c.field("user_token") == null || c.field("user_type") == null) {
            u.verifyFailuresToday++;
            throw new Refused("验证失败，请重试");
        }
        u.verified = true;
        return verifyStatus(c);
    }
}
