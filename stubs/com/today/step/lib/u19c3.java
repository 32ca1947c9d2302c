// Stand-in for TodayStepCounter (com.today.step.lib), written from the app's calls: the time
// formatting that the red-envelope rain calls under these obfuscated names.
package com.today.step.lib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class u19c3 {

    private u19c3() {
    }

    /** A count of seconds as hours, minutes and seconds: 3725 gives "01:02:05". */
    public static String ᧃ(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** A time in milliseconds in the given SimpleDateFormat pattern. */
    public static String ኍ(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
