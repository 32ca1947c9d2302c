package com.netease.nis.quicklogin.listener;

/** Stand-in for NetEase quick login's one-pass token listener. */
public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);

    void onCancelGetToken();
}
