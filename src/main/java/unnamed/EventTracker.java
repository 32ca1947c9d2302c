package unnamed;

import android.content.Context;

/**
 * Counts the app's events. No analytics service is joined, so events go to the debug log.
 */
public class EventTracker {
    /**
     * There is one shared instance. The context arguments go unused while events only reach the
     * log.
     */
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    /**
     * context is not read here.
     */
    public void onEvent(Context context, String event) {
        DebugLog.debug("EventTracker", event);
    }

    public void onEventValue(Context context, String event, String value) {
        DebugLog.debug("EventTracker", event + ": " + value);
    }

    /** An event of a module's pages. */
    public void trackEvent(String module, String event) {
        DebugLog.debug("EventTracker", module + ": " + event);
    }

    /** An event of a module's page, with the label of what was tapped or shown. */
    public void trackEvent(String module, String page, String event, String label) {
        DebugLog.debug("EventTracker", module + "/" + page + ": " + event + " " + label);
    }

    /**
     * This is static, unlike the three-argument onEventValue, so call it on the class.
     */
    public static void onEventValue(Context context, String event, String key, String value) {
        DebugLog.debug("EventTracker", event + ": " + key + " = " + value);
    }

    public void trackEvent(Context context, String event) {
        DebugLog.debug("EventTracker", event);
    }

    public void trackEventWithLabel(Context context, String event, String label) {
        DebugLog.debug("EventTracker", event + ": " + label);
    }

    public static void trackPage(Context context, String module, String event, String page) {
        DebugLog.debug("EventTracker", module + ": " + event + " (" + page + ")");
    }

    /**
     * This is static as well, unlike the three-argument trackEventWithLabel.
     */
    public static void trackEventWithLabel(Context context, String event, String key, String label) {
        DebugLog.debug("EventTracker", event + ": " + key + " = " + label);
    }

    public void trackEventWithValue(Context context, String event, String value) {
        DebugLog.debug("EventTracker", event + ": " + value);
    }

    /** An event of a category (AppConstants.TRACK_CATEGORY). */
    public void track(String category, String event) {
        DebugLog.debug("EventTracker", category + ": " + event);
    }

    /** A page came to the front; page names it, or is empty for the context's own class. */
    public void onPageStart(Context context, String page) {
        DebugLog.debug("EventTracker", "page start: " + pageName(context, page));
    }

    public void onPageStop(Context context, String page) {
        DebugLog.debug("EventTracker", "page stop: " + pageName(context, page));
    }

    private static String pageName(Context context, String page) {
        // A null or empty page falls back to the context's class name, such as "MainActivity".
        return page == null || page.isEmpty() ? context.getClass().getSimpleName() : page;
    }
}
