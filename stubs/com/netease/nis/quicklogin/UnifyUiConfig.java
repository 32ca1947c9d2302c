package com.netease.nis.quicklogin;

/** Stand-in for quick login's auth-page look; the stand-in shows no page. */
public class UnifyUiConfig {
}
