package com.zzxy.httplibrary;

/**
 * Stand-in for the HTTP library's settings (the library is not served): whether this is a debug
 * build.
 */
public class HttpConfig {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }
}
