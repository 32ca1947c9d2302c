package unnamed

/**
 * Marks a click lambda as a tracked click. No analytics weaving is joined, so it only documents.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class ClickTrack
