package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's authorization (com.alipay.sdk.app.AuthTask), written from the
 * app's calls: Alipay's app cannot be had. authV2 answers at once as Alipay answers once its user
 * agrees: resultStatus 9000 and a result with result_code 200, an auth code and the account of
 * Alipay user {@link #USER_ID}, and the target_id of the request.
 */
public class AuthTask {
    /** The Alipay account signed in on this phone. */
    public static final String USER_ID = "2088000000000001";

    private static int issued;

    public AuthTask(Activity activity) {
    }

    /**
     * The activity and isShowLoading are ignored and the answer comes at once; the real authV2
     * waits in Alipay for the user to agree.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String targetId = "";
        for (String pair : authInfo.split("&")) {
            if (pair.startsWith("target_id=")) targetId = pair.substring("target_id=".length());
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        answer.put("result", "success=true&result_code=200&auth_code=standin" + (++issued)
                + "&scope=kuaijie&alipay_open_id=open" + USER_ID + "&user_id=" + USER_ID
                + "&target_id=" + targetId);
        return answer;
    }
}
