package unnamed

/**
 * Counts the events of the withdraw and binding flows (event, its value and a duration in
 * seconds). No analytics service is joined, so events go to the debug log, as EventTracker's do.
 */
object EventTracker2 {
    /**
     * The list grows with every event until flush. It is a plain list, so track from one thread.
     */
    private val pending = mutableListOf<String>()

    fun trackEvent(event: String, value: String = "", duration: String = "") {
        // An empty duration leaves off the suffix. ("go", "5", "3") logs "go: 5 (3 s)".
        val line = if (duration.isEmpty()) "$event: $value" else "$event: $value ($duration s)"
        pending.add(line)
        DebugLog.debug("EventTracker2", line)
    }

    /** Sends the events counted so far; here they are only dropped from the queue. */
    fun flush() {
        pending.clear()
    }
}
