package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * Stand-in for NetEase's one-click phone check. The operator's service cannot be had here: the
 * number is found when the phone has a ready SIM card, and then the one pass answers with a token;
 * without a SIM both report an error, as on a phone. Callbacks come on the main thread.
 */
public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String businessId;

    public static QuickLogin getInstance() { return INSTANCE; }

    public void init(Context context, String businessId) {
        this.context = context.getApplicationContext();
        this.businessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) { }

    private boolean simReady() {
        if (context == null) return false;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        boolean ready = simReady();
        main.post(() -> {
            if (ready) listener.onGetMobileNumberSuccess("yd-" + businessId, "138****0000");
            else listener.onGetMobileNumberError("yd-" + businessId, "no SIM card");
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        boolean ready = simReady();
        main.post(() -> {
            if (ready) listener.onGetTokenSuccess("yd-" + businessId, "access-code");
            else listener.onGetTokenError("yd-" + businessId, "no SIM card");
        });
    }

    public void quitActivity() { }
}
