package unnamed

/** The ad module's log, through DebugLog (quiet unless the HTTP config is in debug). */
object AdLog {
    /**
     * Debug level; whether it prints is up to DebugLog.
     */
    @JvmStatic
    fun d(tag: String, message: String) {
        DebugLog.debug(tag, message)
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        DebugLog.info(tag, message)
    }
}
