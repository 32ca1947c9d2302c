package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs scheduled tasks on the main thread.
 */
public final class HandlerUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void schedule(Runnable task, long delayMillis) {
        // The task runs on the main thread even when scheduled from another. A delay of 0 runs it
        // when the queue reaches it.
        handler.postDelayed(task, delayMillis);
    }
}
