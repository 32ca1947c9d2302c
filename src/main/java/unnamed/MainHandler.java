/*
 * Static helpers that run tasks on the main thread through one Handler bound to the main looper
 * and created when the class loads, while runDelayed hands the task to HandlerUtils.schedule
 * instead. removeCallbacks cancels pending posts of the task made through this handler and prints
 * any thrown exception instead of propagating it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(DelayTask command, long delayMillis) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.postDelayed(command, delayMillis);
    }

    public static void removeCallbacks(DelayTask command) {
        try {
            mainHandler.removeCallbacks(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void runDelayed(DelayTask command, long delayMillis) {
        HandlerUtils.schedule(command, delayMillis);
    }


    public static void post(DelayTask command) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(command);
    }


}
