package com.zzxy.httplibrary;

/**
 * Stand-in for the HTTP library's settings (the library is not served): whether this is a debug
 * build, and the base URL of the app's server, which the app sets from its settings at start.
 */
public class HttpConfig {
    private static boolean debug;
    private static String baseUrl = "http://127.0.0.1:8765/";

    public static boolean isDebug() {
        return debug;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }
}
