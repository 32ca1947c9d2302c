package unnamed

/** Marks a click handler whose clicks are counted. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ClickTrack
