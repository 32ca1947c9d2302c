package com.walk.server;

import static com.walk.server.Json.obj;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * WeChat's sign-in API as the app calls it (GET, answered in WeChat's own JSON, not the app's
 * envelope): sns/oauth2/access_token exchanges an auth code for an access token and the openid of
 * the account that the code names, once per code; sns/userinfo gives that account's user info for
 * its token. The codes come from the WeChat stand-in (com.walk.wechat.StandInWeChat) and read
 * "account.serial.time"; a failure answers errcode and errmsg.
 */
final class WechatApi {

    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> openIdByToken = new HashMap<>();

    synchronized String answer(String path, Map<String, String> query) {
        return Json.write(switch (path) {
            case "sns/oauth2/access_token" -> accessToken(query);
            case "sns/userinfo" -> userInfo(query);
            default -> error(40001, "invalid path " + path);
        });
    }

    /**
     * This stub ignores appid, secret and grant_type and the code's age; WeChat's API checks them
     * and lets a code live five minutes.
     */
    private Map<String, Object> accessToken(Map<String, String> query) {
        String code = query.get("code");
        if (code == null || code.isEmpty() || code.indexOf('.') <= 0) return error(40029, "invalid code");
        if (!usedCodes.add(code)) return error(40163, "code been used");
        String openId = openIdOf(code.substring(0, code.indexOf('.')));
        String token = UUID.randomUUID().toString().replace("-", "");
        openIdByToken.put(token, openId);
        return obj("access_token", token, "expires_in", 7200, "refresh_token", "r" + token,
                "openid", openId, "scope", "snsapi_userinfo", "unionid", "u" + openId);
    }

    private Map<String, Object> userInfo(Map<String, String> query) {
        String openId = openIdByToken.get(query.get("access_token"));
        if (openId == null) return error(40014, "invalid access_token");
        if (!openId.equals(query.get("openid"))) return error(40003, "invalid openid");
        return obj("openid", openId, "nickname", "微信用户" + openId.substring(openId.length() - 4), "sex", 0,
                "province", "", "city", "", "country", "CN", "headimgurl", "", "privilege", List.of(),
                "unionid", "u" + openId);
    }

    /** The same WeChat account always has the same openid. */
    private static String openIdOf(String account) {
        return "o" + String.format("%08x", account.hashCode());
    }

    private static Map<String, Object> error(int code, String message) {
        return obj("errcode", code, "errmsg", message);
    }
}
