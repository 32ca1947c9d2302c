package unnamed

import android.content.Context

/** Counts the ad events (loads, shows, reloads) through EventTracker. */
object StatsReporter {
    @JvmStatic
    fun getInstance(): StatsReporter = this

    fun report(context: Context?, event: String, value: String) {
        // An event without a context is dropped.
        if (context == null) return
        EventTracker.getInstance().onEventValue(context, event, value)
    }

    /** The value and the extra go as one value, "value extra". */
    @JvmStatic
    fun reportWithExtra(context: Context?, event: String, value: String, extra: String) {
        // Joined by one space: value "load" with extra "3" sends "load 3".
        report(context, event, "$value $extra")
    }
}
