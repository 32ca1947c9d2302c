package unnamed;

import android.content.Context;

/**
 * Counts the app's events. No analytics service is joined, so events go to the debug log.
 */
public class EventTracker {
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void onEvent(Context context, String event) {
        DebugLog.debug("EventTracker", event);
    }

    public void onEventValue(Context context, String event, String value) {
        DebugLog.debug("EventTracker", event + ": " + value);
    }
}
