package unnamed

/** Counts user actions by user type. No analytics service is joined, so they go to the debug log. */
object UserStatsTracker {
    fun recordUserType(event: String, key: String) {
        DebugLog.debug("UserStatsTracker", "$event: $key")
    }

    @JvmOverloads
    fun incrementCount(event: String, key: String, count: Int = 1) {
        DebugLog.debug("UserStatsTracker", "$event: $key $count")
    }
}
